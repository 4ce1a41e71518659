package com.v2.talsatec;

import androidx.compose.runtime.Composer;

import com.v2.talsatec.ui.navigation.NavGraphKt;
import com.v2.talsatec.ui.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;

/**
 * Compose content lambdas, each selected by {@link #index}.
 */
public final class ComposeContentFunction implements Function2
{

    /** An instance representing the Compose content lambda that sets up the navigation graph of the application. */
    public static final ComposeContentFunction navGraphContent = new ComposeContentFunction(0);

    /** An instance representing the Compose content lambda that applies the custom theme to the UI. */
    public static final ComposeContentFunction themeContent = new ComposeContentFunction(1);

    /** An instance representing an empty Compose content lambda. */
    public static final ComposeContentFunction emptyContent = new ComposeContentFunction(2);


    /**
     * Stores the index of the current implementation.
     * <p>
     * * Index 0 indicates `navGraphContent`.
     * <p>
     * * Index 1 indicates `themeContent`.
     * <p>
     * * Any other index indicates `emptyContent`.
     */
    public final int index;

    /**
     * @param index The index representing the type of content function.
     */
    public ComposeContentFunction(int index)
    {
        // Any int is accepted. Values other than 0 and 1 behave like emptyContent.
        this.index = index;
    }


    /**
     * composerObject must be a Composer and changed a Number; any other type throws ClassCastException.
     */
    @Override
    public final Object invoke(Object composerObject, Object changed)
    {
        switch (index)
        {
            case 0:

                Composer composer = (Composer) composerObject;
                // When changed masked with 0xb is exactly 2 and the composer allows skipping, the
                // group is skipped and no content is emitted.
                if ((((Number) changed).intValue() & 0xb) == 2 && composer.getSkipping())
                {
                    composer.skipToGroupEnd();
                }
                else
                {
                    NavGraphKt.NavGraph(NavHostControllerKt.rememberNavController(new Navigator[0], composer, 0), composer, 8);
                }
                return Unit.INSTANCE;

            case 1:

                Composer composer1 = (Composer) composerObject;
                if ((((Number) changed).intValue() & 0xb) == 2 && composer1.getSkipping())
                {
                    composer1.skipToGroupEnd();
                }
                else
                {
                    ThemeKt.TalsaTecTheme(false, false, ComposableSingletons$MainActivityKt.INSTANCE.getLambda_1$app_release(), composer1, 384, 3);
                }
                return Unit.INSTANCE;

            // Index 2, or an unknown index such as -1, emits nothing even when it does not skip.
            default:

                Composer composer2 = (Composer) composerObject;
                if ((((Number) changed).intValue() & 0xb) == 2 && composer2.getSkipping())
                {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
