/*
 * Supplies three shared composable bodies for domain text. One draws nothing, and the other two
 * call DomainText with a fixed label. The static block creates each instance once.
 */
package com.v2.talsatec.ui.screens;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DomainTextContent implements Function2 {
    public static final DomainTextContent ADD_DOMAIN_TEXT;
    public static final DomainTextContent DOMAIN_QUESTION_TEXT;
    public static final DomainTextContent EMPTY_CONTENT;

    /**
     * 0 draws nothing, 1 the add label, and 2 or any other value the question.
     */
    public final int kind;

    static {
        EMPTY_CONTENT = new DomainTextContent(0);
        ADD_DOMAIN_TEXT = new DomainTextContent(1);
        DOMAIN_QUESTION_TEXT = new DomainTextContent(2);
    }

    public DomainTextContent(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                // Masking with 11 keeps bits 0, 1 and 3. The group is skipped only when the result
                // is 2 and the composer allows skipping. For example, changed 6 gives 2 and may
                // skip, while 3 gives 3 and always runs.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    DomainTextKt.DomainText("Add Domain", composer, 6);
                }
                return Unit.INSTANCE;
            default:
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    DomainTextKt.DomainText("Do you want to add new domain?", composer, 6);
                }
                return Unit.INSTANCE;
        }
    }
}
