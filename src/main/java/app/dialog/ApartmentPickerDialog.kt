/*
 * Shows a full-screen dialog for picking an apartment from the address list cached in CacheStore
 * under "CACHE_BROADBAND_SUBSCRIPTIONS". The upper list shows entrances, or floors when one
 * entrance is found, and choosing an item calls filterApartments to fill and expand the lower list
 * of apartments. If some addresses have neither floor nor entrance and none has an entrance, the
 * upper list stays empty and every address goes straight to the lower list. Choosing an apartment
 * reports it with its parent item through onApartmentPickerChoose, and the close button reports
 * true through onCancel. The closing flag lets only the first of these two actions run.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.selection.ApartmentPickerAdapter
import app.selection.EntrancePickerAdapter
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.Address
import com.zenvenor.selfservice.utils.EvaluteAddressResponse
import com.zenvenor.selfservice.utils.hide
import com.zenvenor.selfservice.utils.hideThumbnailInTaskSwitcher
import com.zenvenor.selfservice.utils.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import cache.CacheStore

class ApartmentPickerDialog(
    private var context: Context,
    private val onCancel: (Boolean) -> Unit,
    private val onApartmentPickerChoose: (Address, Address) -> Unit
) : Dialog(context) {

    /**
     * Both animations are loaded when the dialog is built: fromSmallAnim plays in onCreate and
     * slideOutAnim in onCloseClicked.
     */
    private var fromSmallAnim: Animation = AnimationUtils.loadAnimation(context, R.anim.fromsmall)
    private var slideOutAnim: Animation = AnimationUtils.loadAnimation(context, R.anim.slide_out_down)

    private val parentAdapter by lazy { EntrancePickerAdapter() }
    private val childAdapter by lazy { ApartmentPickerAdapter() }
    /**
     * Makes the sub-header show and the expand animation run only on the first fill of the lower
     * list. Later selections just replace its items.
     */
    private var childListExpanded = false
    // Set when there is a single entrance, so the parent list shows floors instead of entrances
    private var floorMode = false

    /**
     * Must run after setContentView, because every list and header here is found by id and the ?.
     * calls quietly skip any view that is missing.
     */
    private fun setupRecyclerViews() {
        findViewById<RecyclerView>(R.id.apartmentPickerRecyclerView)?.apply {
            layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            parentAdapter.setOnItemSelected(::filterApartments)
            adapter = parentAdapter
        }

        findViewById<RecyclerView>(R.id.apartmentPickerChildRecyclerView)?.apply {
            layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            childAdapter.setOnAddressSelected(::onApartmentSelected)
            adapter = childAdapter
        }

        val cacheStore = CacheStore.getInstance()
        val evaluteResponse =
            if (cacheStore.cache["CACHE_BROADBAND_SUBSCRIPTIONS"] != null)
                cacheStore.cache["CACHE_BROADBAND_SUBSCRIPTIONS"] as EvaluteAddressResponse
            else null

        evaluteResponse?.address?.let {
            val availableApartmentWithoutEntranceNumbers = it.filter {
                it.floor.isNullOrEmpty() && it.entrance.isNullOrEmpty()
            }
            val availableApartmentsWithEntrances = it.filter { !it.entrance.isNullOrEmpty() }
            if (availableApartmentWithoutEntranceNumbers.isNotEmpty() && availableApartmentsWithEntrances.isEmpty()) {
                findViewById<TextView>(R.id.txtapartmentPickerHeader)?.hide()
                showAllApartments()
            } else {
                // The entrance check also passes when the single distinct entrance is null, since
                // only "" is excluded. So addresses that have floors but no entrance at all also
                // switch to floor mode.
                val entrancesMap = it.distinctBy { it.entrance }.sortedWith(EntranceComparator())
                if (entrancesMap.isNotEmpty() && entrancesMap.size == 1 && entrancesMap.first().entrance != "") {
                    // Floors sort by numeric value first, so "10", "2", "1" become 1, 2, 10.
                    // Floors that are not numbers get a null key, which compareValues puts first,
                    // and they are ordered among themselves by their text.
                    val floorNumbersMap = it.distinctBy { it.floor }.sortedWith(compareBy<Address>({ it.floor?.toIntOrNull() }, { it.floor }))
                    floorMode = true
                    parentAdapter.setItems(floorNumbersMap ?: listOf(), showEntranceFirst = false)
                } else {
                    // Otherwise each address without an entrance stands for its floor and the rest
                    // stand for their entrance, so the list has one item per distinct value of
                    // whichever field applies.
                    val entrancesMap2 =
                        it.distinctBy { if (it.entrance.isNullOrEmpty()) it.floor else it.entrance }
                            .sortedWith(EntranceOrApartmentComparator())
                    parentAdapter.setItems(entrancesMap2 ?: listOf())
                }
            }
        }
    }

    /**
     * Orders by entrance, or by apartmentNumber when the entrance is null or empty, using
     * compareValues, so a null key sorts before any value.
     */
    class EntranceComparator: Comparator<Address> {
        override fun compare(o1: Address, o2: Address): Int {
            return compareValues(o1.entrance.run {
                if(isNullOrEmpty()) o1.apartmentNumber else o1.entrance
            }, o2.entrance.run {
                if(isNullOrEmpty()) o2.apartmentNumber else o2.entrance
            })
        }

    }
    /**
     * Orders by apartmentNumber alone, with null first.
     */
    class ApartmentNumberComparator: Comparator<Address> {
        override fun compare(o1: Address, o2: Address): Int {
            return compareValues(o1.apartmentNumber, o2.apartmentNumber)
        }

    }
    /**
     * Applies the same fallback from entrance to apartmentNumber as EntranceComparator, so the two
     * give the same order.
     */
    class EntranceOrApartmentComparator: Comparator<Address> {
        override fun compare(o1: Address, o2: Address): Int {
            return compareValues(o1.entrance.run {
                if(isNullOrEmpty()) o1.apartmentNumber else o1.entrance
            }, o2.entrance.run {
                if(isNullOrEmpty()) o2.apartmentNumber else o2.entrance
            })
        }

    }

    /**
     * Reads the cache again on every tap rather than keeping a copy, so a list that is null or
     * missing leaves the lower list unchanged.
     */
    private fun filterApartments(parentFloor: Address) {
        val cacheStore = CacheStore.getInstance()
        val evaluteResponse =
            if (cacheStore.cache["CACHE_BROADBAND_SUBSCRIPTIONS"] != null)
                cacheStore.cache["CACHE_BROADBAND_SUBSCRIPTIONS"] as EvaluteAddressResponse
            else null
        evaluteResponse?.address?.let {
            val standardResult = when {
                floorMode -> {
                    // Addresses are matched by exact floor, so parent floor "1" does not match
                    // floors "10" and "11".
                    it.filter { it.floor == parentFloor.floor }.toMutableList()
                }
                // A parent that has neither entrance nor floor selects only the addresses that
                // also lack both.
                parentFloor.entrance.isNullOrEmpty() && parentFloor.floor.isNullOrEmpty() -> {
                    it.filter{ it.entrance.isNullOrEmpty() && it.floor.isNullOrEmpty()}.toMutableList()
                }
                else ->
                    it.filter {
                        // Each address is matched by floor when it has no entrance, otherwise by
                        // entrance, by exact value and only against a parent of the same kind.
                        if(it.entrance.isNullOrEmpty())
                            // An address without an entrance matches only a parent without an
                            // entrance, so floor "2" never matches a parent from entrance "B" that
                            // happens to have floor "2".
                            parentFloor.entrance.isNullOrEmpty() && it.floor == parentFloor.floor
                        else
                            it.entrance == parentFloor.entrance
                    }.toMutableList()
            }
            // The parent is handed to the adapter so that it comes back as the second argument of
            // onApartmentSelected.
            childAdapter.setItems(standardResult, parentFloor)
            if (!childListExpanded) {
                findViewById<TextView>(R.id.txt_apartment_sub_header)?.show()
                com.zenvenor.selfservice.utils.AnimationUtils.expand(findViewById<RecyclerView>(R.id.apartmentPickerChildRecyclerView))
                childListExpanded = true
            }
        }
    }

    /**
     * Used only when the upper list is skipped. The adapter is given no parent item here.
     */
    private fun showAllApartments() {
        val cacheStore = CacheStore.getInstance()
        val evaluteResponse =
            if (cacheStore.cache["CACHE_BROADBAND_SUBSCRIPTIONS"] != null)
                cacheStore.cache["CACHE_BROADBAND_SUBSCRIPTIONS"] as EvaluteAddressResponse
            else null
        evaluteResponse?.address?.let {
            childAdapter.setItems(it)
            if (!childListExpanded) {
                findViewById<TextView>(R.id.txt_apartment_sub_header)?.show()
                com.zenvenor.selfservice.utils.AnimationUtils.expand(findViewById<RecyclerView>(R.id.apartmentPickerChildRecyclerView))
                childListExpanded = true
            }
        }
    }

    /**
     * The choice is reported at once on the calling thread, while dismissal waits 500 ms in a
     * coroutine on the main thread.
     */
    private fun onApartmentSelected(selectedAddress: Address, parentFloor: Address) {
        if (closing) return
        closing = true
        onApartmentPickerChoose.invoke(selectedAddress, parentFloor)
        GlobalScope.launch(Dispatchers.Main) {
            delay(500)
            dismiss()
        }
    }

    /**
     * The cancel result is passed on before the dialog is dismissed.
     */
    private fun notifyCancelAndDismiss(response: Boolean) {
        onCancel.invoke(response)
        dismiss()
    }

    /**
     * The slide-out plays for 400 ms before the cancel callback and the dismissal.
     */
    private fun onCloseClicked(view: View) {
        if (closing) return
        closing = true
        GlobalScope.launch(Dispatchers.Main) {
            val dialogRL = findViewById<RelativeLayout>(R.id.dialog_apartment_broadband)
            dialogRL?.startAnimation(slideOutAnim)
            delay(400)
            notifyCancelAndDismiss(true)
        }
    }

    // Set by the first choice or close, so a second tap while the dialog closes does nothing.
    private var closing = false

    /**
     * requestWindowFeature must come before setContentView, because Android throws once content
     * has been added. setLayout and setupRecyclerViews come after it, because they need the
     * inflated layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideThumbnailInTaskSwitcher()
        // ColorDrawable() with no argument has color 0, which makes the window background fully
        // transparent around the layout.
        window?.setBackgroundDrawable(ColorDrawable())
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_apartment_picker)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        findViewById<RelativeLayout>(R.id.dialog_apartment_broadband)?.alpha = 1f
        findViewById<RelativeLayout>(R.id.dialog_apartment_broadband)?.startAnimation(fromSmallAnim)
        this.setCanceledOnTouchOutside(false)
        setupRecyclerViews()

        // The !! throws if the layout has no close button with this id, which stops onCreate.
        val closeBtnBr = findViewById<AppCompatImageView>(R.id.btn_empty_broadband_close)!!
        closeBtnBr.setOnClickListener(this::onCloseClicked)
    }
}
