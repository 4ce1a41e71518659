/*
 * Draws one list row for a country: a flag image, a name with a tag and a secondary line, and a
 * trailing check circle. The row's selected state comes only from the selected parameter. The
 * caller's modifier is passed into the outer Row and also reused on the flag, the inner Row and
 * the text Column.
 */
package countries

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em

import com.v2.talsatec.R
import com.v2.talsatec.ui.composables.elements.CustomCheckCircle
import com.v2.talsatec.ui.composables.serverList.Tag
import com.v2.talsatec.ui.theme.typography

/**
 * Declared on ColumnScope, so it can only be called from inside a Column; the text Column's weight
 * comes from the inner Row's scope.
 */
@Composable
fun ColumnScope.CountryCard(modifier: Modifier = Modifier, selected: Boolean) {
    Row(
        modifier = modifier.padding(start = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
    ) {
        // The flag is fixed at 33 by 24 dp, and the clip rounds its corners by 6 dp.
        Image(
            painter = painterResource(R.drawable.country_yemen),
            contentDescription = "Country flag",
            modifier = modifier.size(width = 33.dp, height = 24.dp).clip(RoundedCornerShape(6.dp))
        )

        Row(
            modifier = modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        ) {
            // A weight of 1f lets this Column take the inner Row's leftover width, after the other
            // children are measured.
            Column(
                modifier = modifier.weight(1f).padding(vertical = 12.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.Top),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With 1.29.em, the line height scales with the font size of bodyMedium rather
                    // than being fixed in sp.
                    Text(
                        "China",
                        color = Color.White,
                        style = typography.bodyMedium,
                        lineHeight = 1.29.em
                    )

                    // This sets a fixed 8 dp gap between the name and the tag, since this Row has
                    // no spacing of its own.
                    Spacer(Modifier.width(8.dp))

                    Tag()
                }

                // Alpha 0.45 keeps the white color but dims this second line against the name
                // above it.
                Text(
                    "Beijing",
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.White.copy(alpha = 0.45f),
                    style = typography.labelSmall
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxHeight().padding(end = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start)
        ) {
            // requiredSize holds the box at 24 dp even if the parent offers less room, which
            // matches the size of 24f given to the circle.
            Box(
                Modifier.requiredSize(24.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // The empty onValueChange means taps here change nothing; checked only follows
                // selected.
                CustomCheckCircle(
                    checked = selected,
                    size = 24f,
                    checkedColor = Color(0xFF0A84FF),
                    uncheckColor = Color.Transparent,
                    onValueChange = {},
                    iconColor = Color.White,
                    borderColor = Color.Transparent,
                )
            }
        }
    }
}
