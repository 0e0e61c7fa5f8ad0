/*
 * Reformats the login field as a phone number after every edit and publishes the result to the
 * login view model. afterTextChanged strips spaces, and also pluses when more than one character
 * is left. If only digits remain and there are at most 12, it picks the first mask with a matching
 * code prefix and reuses that mask's cached PhoneFormatter. The caret-aware characters then run
 * through the formatter's states, which track how far the caret shifts and keep a stack for
 * undoing autocompleted characters. Input that is not a phone number is passed through as the
 * stripped text. In every case the view model gets the text and a reset Idle state.
 */
package ru.valnovia.apps.viju

import android.text.Editable
import android.text.TextWatcher
import ru.vellanix.apps.tv1000play.feature.mobile.auth.databinding.LoginFragmentLayoutBinding

class PhoneNumberFormatWatcher(
    @JvmField val binding: LoginFragmentLayoutBinding,
    @JvmField val viewModel: LoginFragment2
) : TextWatcher {

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        val editText = binding.authEmailOrPhone
        var formattedPhone = ""
        if (!(editable == null || editable.isEmpty())) {
            val originalString = editable.toString()
            // Counts digits in the raw text, so "+7 912" has n = 4 while newStr becomes "7912",
            // and the two lengths match.
            val n = originalString.filter { it.isDigit() }.length

            var newStr = originalString.replace(" ", "")
            // A lone "+" is kept, so on its own it gives n = 0 and is treated as not a phone
            // number.
            if (newStr.length > 1)
                newStr = newStr.replace("+", "")

            // The input counts as a phone number only if nothing but digits is left after stripping spaces and pluses
            val validSymbols = n != 0 && n == newStr.length

            var formatResult: PhoneFormatter.Result? = null

            // Input with 13 or more digits, or with any other symbol, skips formatting altogether.
            val formatter = if (validSymbols && n <= 12) {
                // The order of PHONE_MASKS decides which mask wins when code prefixes overlap; if
                // none matches, the first mask is used.
                val maskRule = PhoneMaskRules.PHONE_MASKS.firstOrNull {
                    it.allowedCodes.any { code ->
                        newStr.startsWith(code)
                    }
                } ?: PhoneMaskRules.PHONE_MASKS.first()

                // Formatters are cached per mask format
                var cached = PhoneFormatter.cache[maskRule.mask]
                if (cached == null) {
                    cached = PhoneFormatter(maskRule.mask, emptyList())
                    PhoneFormatter.cache[maskRule.mask] = cached
                }
                cached
            } else {
                null
            }

            if (formatter != null) {
                // The caret starts at the field's current selection end with backward gravity.
                val caret = Caret(originalString, editText.selectionEnd, Caret.Gravity.Backward(true))
                val iterator = CaretIterator(caret)
                var caretPosition = caret.caretPosition
                var state = formatter.initialState
                val autocompletionStack = PhoneFormatter.AutocompletionStack()
                var insertionAffectsCaret = iterator.insertionAffectsCaret()
                var deletionAffectsCaret = iterator.deletionAffectsCaret()
                var character = iterator.next()
                var modifiedString = ""
                var extractedValue = ""
                // affinity gains one for each passing step and loses one for each non-passing or
                // rejected step; the continue below skips the decrement.
                var affinity = 0

                // Run every entered character through the mask states
                while (character != null) {
                    val transition = state.step(character)
                    if (transition != null) {
                        if (deletionAffectsCaret) {
                            // Saves the state's skip transition so that a fixed character added
                            // here can be taken back by the autoskip loop.
                            autocompletionStack.push(state.skip())
                        }
                        state = transition.state
                        modifiedString += transition.insert ?: ""
                        extractedValue += transition.value ?: ""
                        // Only a passing step reads the next character; otherwise the same
                        // character is tried again against the new state, so a mismatch at a fixed
                        // character inserts it and then retries the digit.
                        if (transition.pass) {
                            insertionAffectsCaret = iterator.insertionAffectsCaret()
                            deletionAffectsCaret = iterator.deletionAffectsCaret()
                            character = iterator.next()
                            affinity++
                            continue
                        }
                        if (insertionAffectsCaret && transition.insert != null) {
                            caretPosition++
                        }
                    } else {
                        // A null transition drops the character, and the caret moves back when the
                        // dropped character was before it.
                        if (deletionAffectsCaret) {
                            caretPosition--
                        }
                        insertionAffectsCaret = iterator.insertionAffectsCaret()
                        deletionAffectsCaret = iterator.deletionAffectsCaret()
                        character = iterator.next()
                    }
                    affinity--
                }

                // Append the fixed characters that follow the entered text
                while (true) {
                    val gravity = caret.gravity
                    // The caret built above has backward gravity, so this loop exits on its first
                    // check.
                    if (!(gravity is Caret.Gravity.Forward && gravity.autocomplete) || !insertionAffectsCaret) {
                        break
                    }
                    val transition = state.skip() ?: break
                    state = transition.state
                    modifiedString += transition.insert ?: ""
                    extractedValue += transition.value ?: ""
                    if (transition.insert != null) {
                        caretPosition++
                    }
                }

                // Drop the auto-inserted characters at the caret
                while (true) {
                    val gravity = caret.gravity
                    if (!(gravity is Caret.Gravity.Backward && gravity.autoskip) || autocompletionStack.empty()) {
                        break
                    }
                    val transition: Transition = autocompletionStack.pop()
                    // When the caret sits at the end, a trailing character that matches the popped
                    // insert is removed, so deleting back past a fixed separator also drops it.
                    if (modifiedString.length == caretPosition) {
                        val insert = transition.insert
                        if (insert != null && insert == modifiedString.last()) {
                            modifiedString = modifiedString.dropLast(1)
                            caretPosition--
                        }
                        val value = transition.value
                        if (value != null && value == extractedValue.last()) {
                            extractedValue = extractedValue.dropLast(1)
                        }
                        continue
                    }
                    if (transition.insert != null) {
                        caretPosition--
                    }
                }

                // Completeness is judged on the state that the last step left.
                formatResult = PhoneFormatter.Result(
                    Caret(modifiedString, caretPosition, caret.gravity),
                    extractedValue,
                    affinity,
                    formatter.isComplete(state)
                )
            }

            if (formatResult == null) {
                // The caret is clamped to the stripped text, so selection end 10 with a
                // 7-character result gives 7.
                formatResult = PhoneFormatter.Result(
                    Caret(newStr, Math.min(editText.selectionEnd, newStr.length), Caret.Gravity.Forward(true)),
                    newStr,
                    0,
                    false
                )
            }

            // Writing to the Editable runs afterTextChanged again; because the second pass
            // produces the same text, this check stops the loop.
            if (originalString != formatResult.formattedText.text) {
                editText.text.clear()
                editText.text.append(formatResult.formattedText.text)
                editText.setSelection(formatResult.formattedText.caretPosition)
            }
            formattedPhone = formatResult.formattedText.text
        }
        // Also runs for empty input, so a cleared field publishes an empty string.
        val loginViewModel = viewModel.loginViewModel
        loginViewModel.emailOrPhoneInputField.value = formattedPhone
        loginViewModel.state.value = LoginState.Idle
    }
}
