/*
 * Connects Android views to reactive values and to user input. Each bindable property wraps the
 * view and a setter lambda in a BindableSetter, which maps a value onto visibility, enabled state,
 * text or image. The input helpers turn corbind focus and text-change flows into LiveData observed
 * under a LifecycleOwner, so callbacks end with that owner's lifecycle. Validation starts once the
 * field loses focus and then rechecks on each text change, showing or clearing the TextInputLayout
 * error.
 */
package com.tordeto.create.extensions

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import ru.ldralighieri.corbind.view.focusChanges
import ru.ldralighieri.corbind.widget.TextViewTextChangeEvent
import ru.ldralighieri.corbind.widget.textChangeEvents

/**
 * Covariant receiver property accessor [bind] that returns view bindings from view instances.
 *
 * Example:
 *
 * ```
 * val button = Button(context)
 * button.bind.isEnabled(Observer(true)) // Makes the button enabled
 *
 * val textView = TextView(context)
 * textView.bind.text("42") // Sets the text to text view
 * ```
 *
 * @receiver View to which the bindings are attached
 * @return Bindings object for given view
 */
val <V : View> V.bind: ViewBindings<V> get() = ViewBindings(this)

/**
 * True shows the view, and false uses GONE so the view takes no layout space.
 */
val <V: View> ViewBindings<V>.isVisible: BindableProperty<Boolean, V> get() = BindableSetter(view) { v, doIt ->
    v.visibility = if (doIt) View.VISIBLE else View.GONE
}

/**
 * The sense is inverted: true hides the view with INVISIBLE, which keeps its layout space, and
 * false shows it.
 */
val <V: View> ViewBindings<V>.isInvisible: BindableProperty<Boolean, V> get() = BindableSetter(view) { v, doIt ->
    v.visibility = if (doIt) View.INVISIBLE else View.VISIBLE
}

val <V: View> ViewBindings<V>.isEnabled: BindableProperty<Boolean, V> get() = BindableSetter(view) { v, doIt ->
    v.isEnabled = doIt
}

val <V: View> ViewBindings<V>.isClickable: BindableProperty<Boolean, V> get() = BindableSetter(view) { v, doIt ->
    v.isClickable = doIt
}

val <V: TextView> ViewBindings<V>.text: BindableProperty<String, V> get() = BindableSetter(view) { v, str ->
    v.text = str
}

/**
 * The update is skipped while the field has focus, so a bound value cannot overwrite text the user
 * is typing.
 */
val <V: EditText> ViewBindings<V>.textWhenNotEditing: BindableProperty<String, V> get() = BindableSetter(view) { v, str ->
    if (!v.isFocused) v.setText(str)
}

val <V: EditText> ViewBindings<V>.editableText: BindableProperty<String, V> get() = BindableSetter(view) { v, str ->
    v.setText(str)
}

val <V: ImageView> ViewBindings<V>.image: BindableProperty<Drawable?, V> get() = BindableSetter(view) { v, drawable: Drawable? ->
    v.setImageDrawable(drawable)
}

fun <V: EditText> V.onTextChangedAndSubmitted(lifecycleOwner: LifecycleOwner, callback: (String) -> Unit) {
    // Holds the text captured when focus arrives. It stays null until the first focus, so a blur
    // before any focus never fires the callback.
    var originalText: String? = null
    focusChanges().asLiveData().observe(lifecycleOwner) { isFocused ->
        if (isFocused) originalText = text?.toString()
        else {
            // Fires only on losing focus and only when the text changed. For example, "ab" focused
            // and then blurred as "abc" calls callback("abc"), while blurring an unchanged "ab"
            // does not.
            if (originalText != null && originalText != text.toString()) callback(text.toString())
        }
    }
}

fun <V: TextView> V.onTextContentsChangedEvents(): Flow<TextViewTextChangeEvent> {
    // Consecutive events that are equal are dropped, so the same event is not delivered twice in a
    // row.
    return textChangeEvents().distinctUntilChanged()
}

fun <V: TextInputLayout> V.validate(
    validation: (String?) -> Boolean,
    errorMessage: String,
    lifecycleOwner: LifecycleOwner,
    immediately: Boolean = false) {
    // Without an inner EditText there is nothing to validate, so nothing is observed.
    val editText = editText ?: return
    // Focus gains are filtered out. Each blur restarts the text-change stream through
    // transformLatest, and that stream keeps running through later refocus until the next blur.
    val events = editText.focusChanges()
        .drop(if (immediately) 0 else 1) // Ignore first unfocus event
        .filter { !it }
        .transformLatest { _ ->
            emitAll(editText.textChangeEvents())
        }

    // Validates the field's current text rather than the event's. A pass clears the error, and a
    // failure shows errorMessage.
    events.map { validation(editText.text?.toString()) }
        .asLiveData()
        .observe(lifecycleOwner) { isValid ->
            if (isValid) isErrorEnabled = false else error = errorMessage
        }
}

fun <V: TextInputLayout> V.validate(
    validations: List<Pair<(String?) -> Boolean, String>>,
    lifecycleOwner: LifecycleOwner,
    immediately: Boolean = false) {
    val editText = editText ?: return
    editText.focusChanges()
        .drop(if (immediately) 0 else 1) // Ignore first unfocus event
        .filter { !it }
        .transformLatest { _ ->
            emitAll(editText.textChangeEvents())
        }.asLiveData().observe(lifecycleOwner) {
            // Rules run in list order. The first failing rule sets its message and stops the loop,
            // so only one error shows, and the error stays disabled if all rules pass.
            for ((validation, errorMessage) in validations) {
                if (validation(editText.text?.toString())) isErrorEnabled = false
                else {
                    error = errorMessage
                    break
                }
            }
        }
}

/**
 * The liveData builder collects the flow only while the LiveData has active observers.
 */
fun <T> Flow<T>.asLiveData(): LiveData<T> = liveData {
    collect { emit(it) }
}

fun TextInputLayout.setOnSelectionListener(action: (View) -> Unit) {
    // Clicking the inner EditText clears its focus and unchecks a checkable end icon before
    // running action.
    editText?.setOnClickListener {  view ->
        view.clearFocus()
        if (isEndIconCheckable) {
            try {
                // getEndIconView is not public, so it is reached by reflection. Any failure is
                // ignored so the click still reaches action.
                val method = TextInputLayout::class.java.getDeclaredMethod("getEndIconView")
                method.isAccessible = true
                val imageButton = method.invoke(this) as? CheckableImageButton
                imageButton?.isChecked = false
            }
            catch (t: Throwable) { }
        }
        // The action is posted on the main scope instead of being called directly.
        MainScope().launch {
            action(view)
        }
    }

    // Tapping the end icon runs the same action directly, with the icon view as its argument.
    setEndIconOnClickListener { action(it) }
}
