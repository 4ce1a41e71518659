/*
 * Renders the location card's content from three nullable inputs that may arrive at different
 * times: the chosen server, its flag image URL and the IP lookup result. Each input drives its own
 * line, so the card stays drawn while some inputs are still missing.
 */
package app.ui.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.v2.talsatec.model.LocationModel
import com.v2.talsatec.ui.composables.mainScreenElements.Location
import com.v2.talsatec.ui.theme.titleColor
import com.v2.talsatec.ui.theme.typography
import io.talsatec.android.talsatec.Server

/**
 * Location card body: the icon and title on the left; on the right the selected server, and the
 * looked-up location with its flag. A null server or model shows a placeholder line instead.
 */
@Composable
fun ServerInfoCard(
    modifier: Modifier,
    server: Server?,
    flagUrl: String?,
    model: LocationModel?,
) {
    // SpaceBetween pins the label column to the left edge and the details column to the right, and
    // both start at the top.
    Row(
        modifier = modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.Start) {
            Location()
            Text("Location", color = titleColor, style = typography.titleMedium)
        }
        Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.End) {
            // A server named "Frankfurt 1" in Germany gives "Frankfurt 1 • Germany".
            Text(
                server?.let { "${it.name} • ${it.country.name}" } ?: "No server selected",
                color = titleColor,
                style = typography.bodyLarge
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // Without a URL no image slot is laid out, so the row shrinks to just the text.
                if (flagUrl != null) {
                    // Coil loads the URL through the application's ImageLoader, because
                    // MyApplication implements ImageLoaderFactory. Crop fills the 33×24 box, and
                    // the clip rounds its corners.
                    AsyncImage(
                        model = flagUrl,
                        contentDescription = "Country flag",
                        modifier = Modifier.size(33.dp, 24.dp).clip(RoundedCornerShape(6.dp)),
                        contentScale = ContentScale.Crop
                    )
                }
                // A result with country "Germany" and region "Hesse" gives "Germany, Hesse".
                Text(
                    model?.let { "${it.country}, ${it.region_name}" } ?: "Loading...",
                    color = titleColor,
                    style = typography.bodySmall
                )
            }
            // The ASN organisation line appears only once the lookup result exists.
            if (model != null) {
                Text(model.asn_org, color = titleColor, style = typography.bodySmall)
            }
        }
    }
}
