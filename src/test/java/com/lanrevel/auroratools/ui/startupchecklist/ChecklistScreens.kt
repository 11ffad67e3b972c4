package com.lanrevel.auroratools.ui.startupchecklist

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.ToggleButton
import com.google.android.material.textfield.TextInputEditText
import com.lanrevel.auroratools.AuroraToolsApplication
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.data.GlobalUnitInfoRepository
import com.lanrevel.auroratools.db.AuroraToolsDb
import com.lanrevel.auroratools.ui.startupchecklist.data.StartupChecklistHistoryRepository
import com.lanrevel.auroratools.ui.FragmentHost
import kotlinx.coroutines.runBlocking

/** The stand-in device's serial number. */
const val STAND_IN_SERIAL = "2406K12345"

/** Sets the global unit (row 0) as a connected unit or a barcode scan would. */
fun setUnit(app: AuroraToolsApplication, model: String?, serial: String?, abcConnected: Boolean = false) = runBlocking {
    val repository = GlobalUnitInfoRepository(AuroraToolsDb.getInstance(app).globalUnitInfoDao())
    repository.update(repository.fetchGlobalUnitInfo()!!.copy(
        modelNumber = model, serialNumber = serial, isAbcConnected = abcConnected, isAwlConnected = abcConnected))
}

/** Every view under this one with [id], in layout order. */
fun View.findAll(id: Int): List<View> = when {
    this.id == id -> listOf(this)
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).findAll(id) }
    else -> emptyList()
}

fun View.textsOf(id: Int): List<String> = findAll(id).map { (it as TextView).text.toString() }

val FragmentHost.screen: View get() = fragment.requireView()

/** On the parent checklist screen: waits for the new checklist card, types [jobName] and starts it. */
fun FragmentHost.startChecklist(jobName: String) {
    waitFor { screen.findAll(R.id.startupChecklistCreateNewJobNameInput).isNotEmpty() }
    (screen.findAll(R.id.startupChecklistCreateNewJobNameInput).single() as TextInputEditText).setText(jobName)
    (screen.findAll(R.id.startupChecklistCreateNewSubmitButton).single() as Button).performClick()
    waitFor { screen.findAll(R.id.startupChecklistParentTitle).isNotEmpty() }
}

/** The parent checklists on screen as "title progress". */
fun FragmentHost.parentRows(): List<String> =
    screen.textsOf(R.id.startupChecklistParentTitle).zip(screen.textsOf(R.id.startupChecklistParentProgress)) { t, p -> "$t $p" }

/** How many items of the current checklist are ticked, as the database has it. */
fun FragmentHost.itemsComplete(): Int = runBlocking {
    StartupChecklistHistoryRepository(AuroraToolsDb.getInstance(activity).startupChecklistHistoryDao())
        .getCurrentChecklistSummary()!!.itemsComplete
}

/** From the parent checklist screen, opens the child checklist titled [title]. */
fun FragmentHost.openParent(title: String) {
    screen.findAll(R.id.startupChecklistParentConstraintLayout)
        .first { it.textsOf(R.id.startupChecklistParentTitle).single() == title }
        .performClick()
    waitFor {
        navController.currentDestination?.id == R.id.startup_checklist_child_dest &&
            fragment.view?.findAll(R.id.startupChecklistChildCheckbox)?.isNotEmpty() == true
    }
}

/** The item toggles of the child checklist on screen. */
fun FragmentHost.checkboxes(): List<ToggleButton> = screen.findAll(R.id.startupChecklistChildCheckbox).map { it as ToggleButton }

/** Ticks the first [count] items of the parent checklist [title] and comes back to the parent screen. */
fun tickItems(host: FragmentHost, title: String, count: Int) {
    host.openParent(title)
    val before = host.itemsComplete()
    repeat(count) { i ->
        host.checkboxes()[i].performClick()
        host.waitFor { host.itemsComplete() == before + i + 1 }
    }
    host.navController.popBackStack()
    host.waitFor {
        host.fragment.view?.textsOf(R.id.startupChecklistHistoryCompleteStatus)?.singleOrNull()
            ?.startsWith("${before + count}/") == true
    }
}
