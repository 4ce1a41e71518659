/*
 * Builds a promotional card body as a ColumnScope lambda, with an image stretched to the card's
 * width and a fixed title and subtitle stacked over it. The same caller modifier is chained into
 * the box, the column and the title, so any padding or size it carries applies at each level.
 */
package app.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.v2.talsatec.ui.theme.titleColor
import com.v2.talsatec.ui.theme.typography

// Card content: background image with the premium title and subtitle on top.
fun PremiumBanner(
    modifier: Modifier,
    painter: Painter,
): @Composable ColumnScope.() -> Unit = {
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // FillWidth scales the image to the box width and keeps its aspect ratio, so the image
        // height sets the banner height.
        Image(
            painter = painter,
            contentDescription = "Background",
            contentScale = ContentScale.FillWidth,
        )
        // The column already fills the width, so align(Center) only centres the text block
        // vertically over the image.
        Column(
            modifier = modifier.fillMaxWidth().padding(start = 24.dp).align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "Get Premium",
                modifier = modifier.padding(bottom = 8.dp),
                color = titleColor,
                style = typography.titleMedium,
            )
            Text(
                text = "Secure your digital life!",
                color = titleColor,
                style = typography.bodyMedium,
            )
        }
    }
}
