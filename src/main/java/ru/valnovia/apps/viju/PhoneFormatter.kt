package ru.valnovia.apps.viju

import android.text.Editable

/*
 * The phone mask formatter the sign-in field uses (an input-mask engine): a mask such as
 * "+7 [000] [000]-[00]-[00]" is compiled into a chain of states; each typed character is run
 * through them (PhoneNumberFormatWatcher drives the loop).
 *
 * Mask syntax: characters inside [] are value places ('0' a digit, '9' an optional digit, 'A' a
 * letter, 'a' an optional letter, '_' a letter or digit, '-' an optional one, '…' any number of
 * the previous kind); characters inside {} are fixed and go into the extracted value; any other
 * character is fixed and is only shown. '\' escapes the next character.
 */

/**
 * The country masks, the first one being the default. A mask is picked when the typed digits
 * start with one of its codes. The country code is a value place too, so a typed code stays when
 * the caret is right after it. The groups are split by spaces only: the field's watcher takes the
 * input for a phone number only while nothing but digits, spaces and '+' is in it.
 */
object PhoneMaskRules {
    val PHONE_MASKS: List<PhoneMask> = listOf(
        PhoneMask("+[0] [000] [000] [00] [00]", listOf("7")),
        PhoneMask("+[000] [00] [000] [00] [00]", listOf("375", "380", "994", "998")),
        PhoneMask("+[000] [00] [000] [000]", listOf("374")),
        PhoneMask("+[000] [000] [00] [00] [00]", listOf("995")),
        PhoneMask("+[000] [000] [000] [000]", listOf("996")),
    )
}

/**
 * A text with its caret. Backward gravity (deleting) may drop the mask characters left at the
 * caret (autoskip); forward gravity (typing) may add the mask characters that follow
 * (autocomplete).
 */
class Caret(val text: String, val caretPosition: Int, val gravity: Gravity) {

    sealed class Gravity {
        class Forward(val autocomplete: Boolean) : Gravity()
        class Backward(val autoskip: Boolean) : Gravity()
    }
}

/**
 * Walks the characters of a caret string and tells whether the caret stands after the current one.
 */
class CaretIterator(private val caret: Caret) {
    private var currentIndex = 0

    /**
     * Whether a character inserted here moves the caret.
     */
    fun insertionAffectsCaret(): Boolean = when (caret.gravity) {
        is Caret.Gravity.Backward -> currentIndex < caret.caretPosition
        is Caret.Gravity.Forward -> currentIndex <= caret.caretPosition ||
            (currentIndex == 0 && caret.caretPosition == 0)
    }

    /**
     * Whether a character dropped here moves the caret.
     */
    fun deletionAffectsCaret(): Boolean = currentIndex <= caret.caretPosition

    fun next(): Char? {
        if (currentIndex >= caret.text.length) return null
        return caret.text[currentIndex++]
    }
}

/**
 * One step through the mask: the next state, the character shown (insert), whether the input
 * character was used up (pass), and the character that goes into the extracted value.
 */
class Transition(val state: MaskState, val insert: Char?, val pass: Boolean, val value: Char?)

/**
 * A place of the mask. step() takes a typed character (null: the character does not fit here and
 * is dropped); skip() fills the place without input (null where that is not possible).
 */
abstract class MaskState(protected val child: MaskState?) {

    /** The place after this one ([child]). */
    protected val next: MaskState? get() = child

    /**
     * The mask's place classes name this step, next (CharAlternativeNode) or transition
     * (EndOfLineToken); each hands on to the next name, and a place that overrides none takes nothing.
     */
    open fun step(character: Char): Transition? = next(character)

    open fun next(c: Char): Transition? = transition(c)

    open fun transition(character: Char): Transition? = null

    /** skip() is nextDefault() in CharAlternativeNode. */
    open fun skip(): Transition? = nextDefault()

    open fun nextDefault(): Transition? = null

    open fun nextState(): MaskState = child!!

    /** A mandatory value place; elliptical: repeats for any number of characters. */
    class Value(child: MaskState?, val kind: Kind, val isElliptical: Boolean = false) : MaskState(child) {
        override fun step(character: Char): Transition? =
            if (kind.accepts(character)) Transition(nextState(), character, true, character) else null

        override fun nextState(): MaskState = if (isElliptical) this else super.nextState()
    }

    /** An optional value place: a character that does not fit goes on to the next place. */
    class OptionalValue(child: MaskState, private val kind: Kind) : MaskState(child) {
        override fun step(character: Char): Transition =
            if (kind.accepts(character)) Transition(nextState(), character, true, character)
            else Transition(nextState(), null, false, null)
    }

    enum class Kind {
        NUMERIC, LITERAL, ALPHANUMERIC;

        fun accepts(character: Char): Boolean = when (this) {
            NUMERIC -> character.isDigit()
            LITERAL -> character.isLetter()
            ALPHANUMERIC -> character.isLetterOrDigit()
        }
    }
}

/**
 * A compiled mask (one per format, kept in [cache]).
 */
class PhoneFormatter(format: String, @Suppress("UNUSED_PARAMETER") customNotations: List<Notation>) {

    val initialState: MaskState = compile(format, valuable = false, fixed = false, lastCharacter = null)

    /**
     * Whether no mandatory place is left after [state].
     */
    fun isComplete(state: MaskState): Boolean = when (state) {
        is EndOfLineToken -> true
        is MaskState.Value -> state.isElliptical
        is FixedCharState -> false
        else -> isComplete(state.nextState())
    }

    private fun compile(format: String, valuable: Boolean, fixed: Boolean, lastCharacter: Char?): MaskState {
        if (format.isEmpty()) return EndOfLineToken()
        val char = format.first()
        val rest = format.drop(1)
        if (lastCharacter != '\\') {
            when (char) {
                '[' -> return compile(rest, valuable = true, fixed = false, lastCharacter = char)
                '{' -> return compile(rest, valuable = false, fixed = true, lastCharacter = char)
                ']', '}' -> return compile(rest, valuable = false, fixed = false, lastCharacter = char)
                '\\' -> return compile(rest, valuable, fixed, char)
            }
        }
        if (valuable) {
            when (char) {
                '0' -> return MaskState.Value(compile(rest, true, false, char), MaskState.Kind.NUMERIC)
                'A' -> return MaskState.Value(compile(rest, true, false, char), MaskState.Kind.LITERAL)
                '_' -> return MaskState.Value(compile(rest, true, false, char), MaskState.Kind.ALPHANUMERIC)
                '9' -> return MaskState.OptionalValue(compile(rest, true, false, char), MaskState.Kind.NUMERIC)
                'a' -> return MaskState.OptionalValue(compile(rest, true, false, char), MaskState.Kind.LITERAL)
                '-' -> return MaskState.OptionalValue(compile(rest, true, false, char), MaskState.Kind.ALPHANUMERIC)
                '…' -> return MaskState.Value(null, inheritedKind(lastCharacter), isElliptical = true)
            }
            throw IllegalArgumentException("Unknown mask character '$char' in a value block")
        }
        if (fixed) return FixedCharState(compile(rest, false, true, char), char)
        return CharAlternativeNode(compile(rest, false, false, char), char)
    }

    private fun inheritedKind(lastCharacter: Char?): MaskState.Kind = when (lastCharacter) {
        '0', '9' -> MaskState.Kind.NUMERIC
        'A', 'a' -> MaskState.Kind.LITERAL
        else -> MaskState.Kind.ALPHANUMERIC
    }

    /**
     * The text formatted by the mask with its caret, the value typed into the value places, how
     * well the text fits the mask (affinity) and whether every mandatory place is filled.
     */
    class Result(
        val formattedText: Caret,
        val extractedValue: String,
        val affinity: Int,
        val complete: Boolean,
    )

    /**
     * The skips recorded while deleting; pushing null (a place that cannot be skipped) clears it.
     */
    class AutocompletionStack {
        private val items = ArrayDeque<Transition>()

        fun push(item: Transition?): Transition? {
            if (item == null) {
                items.clear()
                return null
            }
            items.addLast(item)
            return item
        }

        fun pop(): Transition = items.removeLast()

        fun empty(): Boolean = items.isEmpty()
    }

    companion object {
        val cache: MutableMap<String, PhoneFormatter> = HashMap()
    }
}

/**
 * The text of a field whose getter may return null (TextInputEditText): nothing to clear then.
 */
fun Editable?.clear() {
    this?.clear()
}

fun Editable?.append(text: CharSequence?): Editable? = this?.append(text)
