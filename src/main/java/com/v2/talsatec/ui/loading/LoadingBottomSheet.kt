/*
 * Shows connection progress in a modal bottom sheet whose animation and text follow a `State`
 * value. `AnimatedBottomSheet` owns the sheet, a one-shot flag that holds back the state-specific
 * text until after the first composition, and the dismissal on `State.STARTED`. It passes these to
 * `SheetContent`, which picks one of three Lottie animations and a title/body pair for the current
 * state. The error case also shows `ButtonsRow`, whose Cancel button calls the sheet's dismiss
 * callback and whose Try Again button calls the caller's retry callback.
 */
package com.v2.talsatec.ui.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.v2.talsatec.R
import com.v2.talsatec.State
import com.v2.talsatec.ui.theme.systemBlue

/**
 * Hosts the sheet for a caller that keeps `connectionState` current; each change recomposes the
 * content, and a change to `State.STARTED` also calls `onDismissRequest` without any user action.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AnimatedBottomSheet(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    connectionState: State,
    onTryAgainClick: () -> Unit,
) {
    // Local to this composable, so it restarts at false each time the sheet enters composition;
    // the first frame therefore always shows the "Initializing Connection" text, even if the state
    // is already `STARTING` or `ERROR`.
    var loadingVisible by remember { mutableStateOf(false) }

    // The haptic handle is read here, inside a composition, so that the plain `onSuccess` lambda
    // passed below can use it later.
    val haptic = LocalHapticFeedback.current


    // Keyed on the state, so it runs once per distinct value; repeated recompositions with
    // `STARTED` do not call `onDismissRequest` again. `SheetContent` has its own effect on the
    // same transition that fires the haptic.
    LaunchedEffect(connectionState) {
        if (connectionState == State.STARTED) {
            onDismissRequest()
        }
    }

    // Switches from the generic "initializing" text to the state-specific text
    LaunchedEffect(Unit) {
        loadingVisible = true
    }

    // With `skipPartiallyExpanded` the sheet is either fully expanded or hidden. The transparent
    // container and missing drag handle leave the rounded, dark `Column` in `SheetContent` as the
    // only visible surface.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = Color.Transparent,
        dragHandle = null
    ) {
        // `onSuccess` is built here because only this composable holds the haptic handle; the
        // content just calls it.
        SheetContent(
            loadingVisible = loadingVisible,
            connectionState = connectionState,
            onDismissRequest = onDismissRequest,
            onTryAgainClick = onTryAgainClick,
            onSuccess = { haptic.performHapticFeedback(HapticFeedbackType.LongPress) }
        )
    }

}

/**
 * Stateless apart from the animation state, so previews can drive it directly with any
 * `loadingVisible` and `connectionState` pair.
 */
@Composable
fun SheetContent(
    loadingVisible: Boolean,
    modifier: Modifier = Modifier,
    connectionState: State,
    onDismissRequest: () -> Unit,
    onTryAgainClick: () -> Unit,
    onSuccess: () -> Unit,
) {
    // All three compositions are requested up front, so switching state only swaps which one is
    // drawn. Each value stays null until its raw resource has loaded, and `LottieAnimation` draws
    // nothing for a null composition.
    val loadingComposition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading_animation))
    val successComposition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.success_animation))
    val failComposition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.fail_animation))

    // Read through a `val` delegate and never written, so it stays true and the animation plays
    // whenever a composition is present.
    val isPlaying by remember { mutableStateOf(true) }

    // Maps the state to an animation: for example, `ERROR` selects the fail animation, and any
    // state not listed falls back to the loading animation.
    val composition by rememberUpdatedState(
        when (connectionState) {
            State.STARTING -> loadingComposition
            State.STARTED -> successComposition
            State.ERROR -> failComposition
            else -> loadingComposition
        }
    )
    // Loops while connecting, plays once for the final states
    val iterations by rememberUpdatedState(
        if (connectionState == State.STARTING) LottieConstants.IterateForever else 1
    )

    // Produces a progress value from 0 to 1 for the chosen composition. With `STARTING` it loops
    // endlessly; with `STARTED` or `ERROR` it runs a single pass and holds the last frame.
    val progress by animateLottieCompositionAsState(
        composition,
        isPlaying,
        iterations = iterations
    )

    // Fires the success feedback once per transition into `STARTED`, not on every recomposition
    // while the state stays there.
    LaunchedEffect(connectionState) {
        if (connectionState == State.STARTED) {
            onSuccess()
        }
    }

    // The clip comes before the background, so the dark fill gets the 16 dp top corners. The 40 dp
    // top and bottom padding keeps the content clear of the sheet edges.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(Color(0xFF1C1C1E))
            .padding(
                start = 16.dp,
                end = 16.dp,
                top = 40.dp,
                bottom = 40.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Progress is passed as a lambda, so it is read inside the animation's drawing rather than
        // in this composable's body, which would recompose `SheetContent` on every frame.
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier.size(200.dp),
            contentScale = ContentScale.Crop,
        )

        // While false, the state is ignored and the generic text is shown; after the launch effect
        // flips the flag, the `when` below takes over.
        if (!loadingVisible) {
            Text(
                text = "Initializing Connection",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.38.sp
                ),

                )

            Text(
                text = "Initializing VPN... Configuring secure connection settings. Please wait.",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                color = Color.White.copy(alpha = 0.45F),
                textAlign = TextAlign.Center,
                lineHeight = 1.29.em,
                style = TextStyle(
                    fontSize = 17.sp,
                    letterSpacing = (-0.43).sp
                ),

                )


        } else {
            // Each branch emits the same title and body styles and differs only in the text,
            // except `ERROR`, which adds buttons. States not listed here reuse the initializing
            // wording, matching the loading animation chosen above.
            when (connectionState) {
                State.STARTING -> {
                    Text(
                        text = "Establishing Secure Channel",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 24.dp),
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            fontSize = 28.sp,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = 0.38.sp
                        ),

                        )
                    Text(
                        text = "Establishing secure channel... Negotiating encryption and exchanging keys with the node.",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        color = Color.White.copy(alpha = 0.45F),
                        textAlign = TextAlign.Center,
                        lineHeight = 1.29.em,
                        style = TextStyle(
                            fontSize = 17.sp,
                            letterSpacing = (-0.43).sp
                        ),

                        )
                }

                State.STARTED -> {
                    Text(
                        text = "Connection Established",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 24.dp),
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            fontSize = 28.sp,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = 0.38.sp
                        ),

                        )
                    Text(
                        text = "Connection successful! You are now securely connected to the node. Enjoy safe browsing!",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        color = Color.White.copy(alpha = 0.45F),
                        textAlign = TextAlign.Center,
                        lineHeight = 1.29.em,
                        style = TextStyle(
                            fontSize = 17.sp,
                            letterSpacing = (-0.43).sp
                        ),

                        )
                }

                // `ERROR` is the only state that offers user actions; the sheet otherwise waits
                // for a state change or a dismiss gesture.
                State.ERROR -> {
                    Text(
                        text = "Failed Connection",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 24.dp),
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            fontSize = 28.sp,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = 0.38.sp
                        ),

                        )

                    Text(
                        text = "Connection Failed. Unable to establish a secure connection to the node. Please check your network settings or try a different node.",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        color = Color.White.copy(alpha = 0.45F),
                        textAlign = TextAlign.Center,
                        lineHeight = 1.29.em,
                        style = TextStyle(
                            fontSize = 17.sp,
                            letterSpacing = (-0.43).sp
                        ),

                        )
                    // Cancel is wired to the same `onDismissRequest` that the sheet uses for
                    // outside taps and swipe-down, so all three close the sheet the same way.
                    ButtonsRow(
                        modifier = Modifier.padding(top = 16.dp),
                        onCancelClick = onDismissRequest,
                        onTryAgainClick = onTryAgainClick
                    )
                }

                else -> {
                    Text(
                        text = "Initializing Connection",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 24.dp),
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            fontSize = 28.sp,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = 0.38.sp
                        ),

                        )
                    Text(
                        text = "Initializing VPN... Configuring secure connection settings. Please wait.",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        color = Color.White.copy(alpha = 0.45F),
                        textAlign = TextAlign.Center,
                        lineHeight = 1.29.em,
                        style = TextStyle(
                            fontSize = 17.sp,
                            letterSpacing = (-0.43).sp
                        ),

                        )

                }
            }
        }

    }
}


/**
 * Shows the post-initialization look for `STARTING`: the looping loading animation with the
 * "Establishing Secure Channel" text.
 */
@Composable
@Preview
internal fun SheetPreview() {
    SheetContent(
        loadingVisible = true,
        connectionState = State.STARTING,
        onDismissRequest = {},
        onTryAgainClick = {},
        onSuccess = {},
    )
}

/**
 * Two buttons of equal width sharing one row. The row's 16 dp spacing comes first and the 0.5
 * weights split what remains. For example, in the 358 dp preview width each button gets (358 − 16)
 * / 2 = 171 dp, and its 40 dp side padding leaves 91 dp for the label.
 */
@Composable
fun ButtonsRow(
    modifier: Modifier = Modifier,
    onCancelClick: () -> Unit,
    onTryAgainClick: () -> Unit,
) {
    // Bottom alignment only matters if the buttons differ in height; both use
    // `requiredHeight(54.dp)`, so they line up exactly.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Bottom,
    ) {
        // `requiredHeight` forces 54 dp even when the parent offers less or more, so the button
        // can overflow a smaller slot instead of shrinking.
        Button(
            onClick = { onCancelClick() },
            modifier = Modifier
                .requiredHeight(54.dp)
                .weight(0.5f),
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(0xFF767680).copy(alpha = 0.24F),
            ),
            contentPadding = PaddingValues(horizontal = 40.dp, vertical = 12.dp)
        ) {
            Text(
                text = "Cancel",
                style = TextStyle(
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 15.sp,
                    lineHeight = 0.07.em,
                    letterSpacing = (-0.5).sp
                )
            )
        }

        // The primary action uses the theme's `systemBlue` fill, while Cancel above uses a
        // translucent grey.
        Button(
            onClick = { onTryAgainClick() },
            modifier = Modifier
                .requiredHeight(54.dp)
                .weight(0.5f),
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = systemBlue,
            ),
            contentPadding = PaddingValues(horizontal = 40.dp, vertical = 12.dp)
        ) {
            Text(
                text = "Try Again",
                style = TextStyle(
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 15.sp,
                    lineHeight = 0.07.em,
                    letterSpacing = (-0.5).sp
                )
            )
        }
    }
}

/**
 * The 358×54 dp frame matches the buttons' required height, so the preview shows exactly one row
 * with no spare vertical space.
 */
@Composable
@Preview(widthDp = 358, heightDp = 54)
internal fun ButtonsRowPreview() {
    ButtonsRow(modifier = Modifier, onCancelClick = {}, onTryAgainClick = {})
}
