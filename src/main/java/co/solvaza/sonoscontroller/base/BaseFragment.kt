/*
 * Gives app fragments a common lifecycle: on first attach they are injected from the app-wide
 * component, unless they are a ComponentProvider such as the Hilt_ subclasses. Once the view
 * exists, one RootBinding of the root goes first to onBindingCreated and then, cast to VB, to
 * setupView. Each instance holds one bus key, made lazily by RxBus.getNewUUID, and subscriberId,
 * trackingKey and eventKey all return it.
 */
package co.solvaza.sonoscontroller.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import co.solvaza.sonoscontroller.ApplicationComponent
import unnamed.BindingInitializer
import unnamed.ComponentProvider
import unnamed.EventSubscriber
import unnamed.RootBinding
import unnamed.RxBus

/**
 * The app's fragments: injected on attach, their layout inflated, and the binding handed to
 * onBindingCreated and setupView once the view exists; each has its own bus key.
 */
abstract class BaseFragment<VB : ViewDataBinding> : Fragment(), BindingInitializer, EventSubscriber {
    private val busKey: Int by lazy { RxBus.getNewUUID() }
    private var baseInjected = false

    override val subscriberId: Int get() = busKey

    fun trackingKey(): Int = busKey

    fun eventKey(): Int = busKey

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!baseInjected && this !is ComponentProvider) {
            baseInjected = true
            ((requireActivity().application as ComponentProvider).generatedComponent() as ApplicationComponent).inject(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = RootBinding(view)
        onBindingCreated(binding, savedInstanceState)
        // Erasure makes this cast unchecked: if RootBinding is not a VB, the ClassCastException
        // appears only where a subclass first uses binding as its VB type.
        setupView(binding as VB, savedInstanceState)
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {}

    open fun setupView(binding: VB, savedInstanceState: Bundle?) {}
}
