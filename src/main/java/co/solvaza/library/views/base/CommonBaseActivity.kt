/*
 * Serves as the base for activities. In onCreate it injects dependencies, subscribes to
 * PermissionRequest events on RxBus under its subscriberId, picks slide animations, sets layoutId
 * and passes the root view to onBindingCreated. Permission requests get request codes that keep
 * increasing, and each callback waits in a map until onRequestPermissionsResult answers it.
 * Maintained fragments are kept by tag: they are put into the saved state while added and read
 * back in onCreate.
 */
package co.solvaza.library.views.base

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

import co.solvaza.library.R
import co.solvaza.library.managers.PermissionRequest
import co.solvaza.library.views.customs.LoadingView
import co.solvaza.sonoscontroller.views.directstore.DirectStoreActivity

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

import co.solvaza.sonoscontroller.ApplicationComponent
import unnamed.AppComponent
import unnamed.AppHelper
import unnamed.BindingInitializer
import unnamed.ComponentProvider
import unnamed.EventSubscriber
import unnamed.MaintainedFragment
import unnamed.OpenAdPaidEventHolder
import unnamed.RootBinding
import unnamed.RxBus

abstract class CommonBaseActivity : AppCompatActivity(), BindingInitializer,
    EventSubscriber {

    /**
     * Maps a pending request code to its callback; an entry is removed once its result arrives.
     */
    private val permissionCallbacks: HashMap<Int, (Boolean) -> Unit> = hashMapOf()

    /**
     * Starts at 1 and grows by one per system request, so requests that overlap get distinct
     * codes; the counter restarts with each activity instance.
     */
    private var nextRequestCode = 1


    private val preferenceStore: AppComponent by lazy {
        AppComponent(this)
    }

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity is started.
     */
    val reloadSkuListLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        OpenAdPaidEventHolder.reloadSkuListCallback
    )

    /**
     * On first read it adds one to the count kept under a key named after the concrete class, then
     * writes it back; for example, a stored 2 becomes 3, which is also the value returned. It
     * counts only once per instance, and only if the value is read.
     */
    protected val launchCount: Long by lazy {
        val key = "LAUNCH_COUNT_${this::class.java.simpleName}"
        val preferences = AppHelper.getPreferences(preferenceStore.context)
        val longValue = preferences.getLong(key, 0L) + 1
        preferenceStore.store(key, longValue)
        longValue
    }


    protected val maintainedFragments: HashMap<String, MaintainedFragment> = hashMapOf()

    /**
     * Lazily taken from RxBus.getNewUUID and fixed for this instance; as subscriberId it is the
     * key of this activity's entry in RxBus.tracking.
     */
    protected val uniqueId: Int by lazy {
        RxBus.getNewUUID()
    }

    override val subscriberId: Int
        get() = uniqueId

    fun requestPermissionsWithCallback(
        permissionList: List<String>,
        callback: (Boolean) -> Unit
    ) {
        // When every permission is already held, the callback gets true at once and no system
        // request is made.
        if (!AppHelper.hasPermissions(this, permissionList)) {
            val requestCode = nextRequestCode++
            ActivityCompat.requestPermissions(
                this,
                permissionList.toTypedArray(),
                requestCode
            )
            // Storing the callback after the request is enough because the result arrives later,
            // through onRequestPermissionsResult.
            permissionCallbacks[requestCode] = callback
        } else {
            callback(true)
        }
    }

    override fun finish() {
        super.finish()
        // Direct store screens leave by sliding down, while other screens slide out to the right,
        // mirroring the entry animations chosen in onCreate.
        if (isDirectStoreScreen()) {
            overridePendingTransition(R.anim.stay, R.anim.slide_down)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }
    }

    /**
     * Registers a fragment that is saved and restored with the activity state.
     *
     * @param tag - key
     */
    fun addMaintainedFragment(
        tag: String,
        fragment: Fragment?,
        onCreate: () -> Fragment
    ) {
        // The entry starts with the given fragment, if any; the restore loop in onCreate sets it
        // from saved state.
        maintainedFragments.put(tag, MaintainedFragment(fragment, onCreate))
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt's part for every entry-point screen: its managers are injected before it is created.
        ((application as ComponentProvider).generatedComponent() as ApplicationComponent).inject(this)
        // Subscribed before super.onCreate, where the application posts the first screen's
        // notification permission request.
        if (RxBus.tracking[subscriberId] == null) {
            // The disposable container is created only when absent, so other subscriptions under
            // the same id are kept.
            RxBus.tracking[subscriberId] = CompositeDisposable()
        }
        AppHelper.logMessage("Rxbus, New event listener: $subscriberId")
        RxBus.tracking[subscriberId]?.add(
            RxBus.publisher.ofType(PermissionRequest::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { request ->
                    requestPermissionsWithCallback(
                        request.permissionList,
                        request.callback
                    )
                }
        )
        super.onCreate(savedInstanceState)
        if (isDirectStoreScreen()) {
            overridePendingTransition(R.anim.slide_up, R.anim.stay)

        } else {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
        setContentView(layoutId)
        // Registering here replaces any earlier "LoadingView" entry. Only tags registered before
        // the loop below have their fragment restored.
        addMaintainedFragment("LoadingView", null) {
            LoadingView()
        }
        // Keys are copied first because entries are written during the loop. Without saved state
        // an empty Bundle is used, so getFragment finds no key and each fragment becomes null.
        maintainedFragments.keys.toList().forEach { key ->
            maintainedFragments[key]?.fragment =
                supportFragmentManager.getFragment(savedInstanceState ?: Bundle(), key)
        }
        // A failure while binding is logged and not rethrown, so the activity stays open without
        // its binding.
        try {
            onBindingCreated(RootBinding(findViewById<ViewGroup>(android.R.id.content).getChildAt(0)), savedInstanceState)
        } catch (e: Exception) {
            AppHelper.logError(e)
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only added fragments are saved, since putFragment needs a fragment that is currently in
        // this FragmentManager.
        maintainedFragments.keys.toList().filter {
            maintainedFragments[it]?.fragment?.isAdded == true
        }.forEach { key ->
            supportFragmentManager.putFragment(
                outState,
                key,
                maintainedFragments[key]?.fragment!!
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passes this activity to RxBus.unRegister after the lifecycle teardown.
        RxBus.unRegister(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // an empty result means the request was interrupted
        permissionCallbacks[requestCode]?.invoke(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
        permissionCallbacks.remove(requestCode)
    }

    /**
     * True for DirectStoreActivity and its subclasses. Subclasses may override it to change which
     * animations they get.
     */
    open fun isDirectStoreScreen(): Boolean {
        return this is DirectStoreActivity
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
