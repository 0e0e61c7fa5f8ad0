/*
 * Input filter shared by four fragments. The constructor records which fragment it serves in
 * classId, and filter reads that fragment's pattern and checks the inserted source text against
 * it. Following Android InputFilter rules, returning null accepts the edit unchanged, while
 * returning "" drops the inserted text. Only source is checked; the surrounding text in dest is
 * not.
 */
package ru.valnovia.apps.viju;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.reflect.KProperty;

/**
 * Each constructor fixes classId: 0 ChangePasswordFragment, 1 PasswordFragment, 2
 * SetNewPasswordFragment, 3 SupportChatFragment.
 */
public final class ValidatingInputFilter implements InputFilter {
    /**
     * Selects both the cast applied to target and which pattern property is read.
     */
    public final int classId;
    public final Object target;

    public ValidatingInputFilter(SetNewPasswordFragment setNewPasswordFragment) {
        this.classId = 2;
        this.target = setNewPasswordFragment;
    }

    public ValidatingInputFilter(ChangePasswordFragment changePasswordFragment) {
        this.classId = 0;
        this.target = changePasswordFragment;
    }

    public ValidatingInputFilter(PasswordFragment passwordFragment) {
        this.classId = 1;
        this.target = passwordFragment;
    }

    public ValidatingInputFilter(SupportChatFragment supportChatFragment) {
        this.classId = 3;
        this.target = supportChatFragment;
    }

    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        switch (this.classId) {
            case 0:
                ChangePasswordFragment changePasswordFragment = (ChangePasswordFragment) this.target;
                ChangePasswordFragment.Companion changePasswordCompanion = ChangePasswordFragment.Companion;
                Intrinsics.checkNotNullParameter(changePasswordFragment, "this$0");
                // The pattern is read through getValue on every call rather than stored in this
                // filter.
                InputPattern changePasswordPattern = (InputPattern) changePasswordFragment.passwordRegex.getValue();
                Intrinsics.checkNotNullExpressionValue(charSequence, "source");
                // Null tells the EditText to keep the source as typed.
                if (changePasswordPattern.isValid(charSequence)) {
                    return null;
                }
                // An empty replacement means the rejected characters are never inserted.
                return "";
            case 1:
                PasswordFragment passwordFragment = (PasswordFragment) this.target;
                PasswordFragment.Companion passwordCompanion = PasswordFragment.Companion;
                Intrinsics.checkNotNullParameter(passwordFragment, "this$0");
                InputPattern allowedCharsPattern = (InputPattern) passwordFragment.allowedCharsPattern.getValue();
                Intrinsics.checkNotNullExpressionValue(charSequence, "source");
                if (allowedCharsPattern.isValid(charSequence)) {
                    return null;
                }
                return "";
            case 2:
                SetNewPasswordFragment setNewPasswordFragment = (SetNewPasswordFragment) this.target;
                SetNewPasswordFragment.Companion setNewPasswordCompanion = SetNewPasswordFragment.Companion;
                Intrinsics.checkNotNullParameter(setNewPasswordFragment, "this$0");
                InputPattern setNewPasswordPattern = (InputPattern) setNewPasswordFragment.passwordRegex.getValue();
                Intrinsics.checkNotNullExpressionValue(charSequence, "source");
                if (setNewPasswordPattern.isValid(charSequence)) {
                    return null;
                }
                return "";
            // Any classId other than 0 to 2 is treated as the support chat case and checked
            // against its emailPattern.
            default:
                SupportChatFragment supportChatFragment = (SupportChatFragment) this.target;
                KProperty[] delegatedProperties = SupportChatFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(supportChatFragment, "this$0");
                InputPattern emailPattern = (InputPattern) supportChatFragment.emailPattern.getValue();
                Intrinsics.checkNotNullExpressionValue(charSequence, "source");
                if (emailPattern.isValid(charSequence)) {
                    return null;
                }
                return "";
        }
    }
}
