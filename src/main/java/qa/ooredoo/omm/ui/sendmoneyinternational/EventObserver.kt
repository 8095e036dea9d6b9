package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * An observer of a view model's reply that hands it to [onEvent]: a reply wrapped in an [Event] is
 * handed once (a screen re-observing after its view is re-created does not act again), a plain
 * reply each time it is posted.
 */
class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: T) {
        val content = if (value is Event<*>) value.getContentIfNotHandled() ?: return else value
        onEvent(content as T)
    }
}

/** Observes the live data a view model keeps behind a lazy holder (the review screen's reply holders). */
fun <T> Lazy<MutableLiveData<T>>.observe(owner: LifecycleOwner, observer: Observer<T>) =
    value.observe(owner, observer)

/** Posts a value on the live data a view model keeps behind a lazy holder. */
fun <T> Lazy<MutableLiveData<T>>.setValue(content: T) {
    value.value = content
}
