package com.lanrevel.auroratools

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.navigation.NavigationView
import com.lanrevel.auroratools.api.onelink.OneLinkApiFactory
import com.lanrevel.auroratools.api.onelink.OneLinkRefreshStatus
import com.lanrevel.auroratools.api.onelink.OneLinkRepository
import com.lanrevel.auroratools.awlcomm.AwlComm
import com.lanrevel.auroratools.awlcomm.ConnectedUnitInfo
import com.lanrevel.auroratools.data.AccAwlWifiConnectivityLiveData
import com.lanrevel.auroratools.data.GlobalUnitInfoModel
import com.lanrevel.auroratools.data.MainActivityViewModel
import com.lanrevel.auroratools.services.AccConnectionService
import com.lanrevel.auroratools.ui.login.AuthRefreshState
import com.lanrevel.auroratools.ui.login.AuthenticationState
import com.lanrevel.auroratools.ui.login.LoginViewModel
import com.lanrevel.auroratools.workers.ImagePreloadWorker
import com.lanrevel.auroratools.workers.OneLinkTokenRefreshWorker
import java.util.concurrent.TimeUnit

/**
 * The one activity: a toolbar, the navigation drawer and the host of the main navigation graph. On
 * the top-level screens the toolbar opens the connection status dialog.
 */
class MainActivity : AppCompatActivity() {

    private val mainActivityViewModel: MainActivityViewModel by viewModels()
    private val loginViewModel: LoginViewModel by viewModels()
    private lateinit var appBarConfiguration: AppBarConfiguration
    private val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))

        val navView = findViewById<NavigationView>(R.id.nav_view)
        val topLevelDestinations = (0 until navView.menu.size()).map { navView.menu.getItem(it).itemId }.toSet()
        appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinations + R.id.splash_dest)
            .setOpenableLayout(findViewById<DrawerLayout>(R.id.drawer_layout))
            .build()
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
        NavigationUI.setupWithNavController(navView, navController)
        navController.addOnDestinationChangedListener { _, _, _ -> invalidateOptionsMenu() }

        observeUnitInfo()
        observeAccAwlWifi()
        observeAuthentication()
        mainActivityViewModel.errorDialog.observe(this) { message ->
            MaterialDialog(this).show {
                title(R.string.error)
                message(message)
                positiveButton(R.string.dismiss)
            }
        }
        mainActivityViewModel.setCrashlyticsUserId()
        scheduleTokenRefresh()
        scheduleImagePreload()
    }

    /**
     * Keeps the OneLink token fresh in the background: one periodic job for the whole app, kept
     * (not replaced) when the activity starts again.
     */
    private fun scheduleTokenRefresh() {
        val request = PeriodicWorkRequestBuilder<OneLinkTokenRefreshWorker>(TOKEN_REFRESH_INTERVAL_HOURS, TimeUnit.HOURS)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .addTag(OneLinkTokenRefreshWorker.TAG_WORK_NAME)
            .build()
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            OneLinkTokenRefreshWorker.UNIQUE_WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request
        )
    }

    /**
     * Fetches the tech tip video thumbnails into the image cache on an unmetered network, so the
     * video list shows them at once and offline; a run still pending is kept.
     */
    private fun scheduleImagePreload() {
        val request = OneTimeWorkRequestBuilder<ImagePreloadWorker>()
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.UNMETERED).build())
            .build()
        WorkManager.getInstance(this).enqueueUniqueWork(IMAGE_PRELOAD_WORK_NAME, ExistingWorkPolicy.KEEP, request)
    }

    /**
     * The connected unit, as the device reports it, goes into the global unit info and is handed to
     * the register reads that need it.
     */
    private fun observeUnitInfo() {
        mainActivityViewModel.unitInfoLiveData.observe(this) { unitInfo ->
            val abc = unitInfo.abc
            ConnectedUnitInfo.connectedAbc = abc
            if (abc != null) {
                mainActivityViewModel.updateUnit(
                    GlobalUnitInfoModel(
                        modelNumber = abc.modelNumber,
                        serialNumber = abc.serialNumber,
                        isAwlConnected = unitInfo.isAwlConnected,
                        isAbcConnected = unitInfo.isAbcConnected,
                        isOverride = false
                    )
                )
            } else {
                mainActivityViewModel.setIsAwlConnected(unitInfo.isAwlConnected)
                mainActivityViewModel.setIsAbcConnected(unitInfo.isAbcConnected)
            }
        }
    }

    /**
     * Once the phone has joined the ACC's or AWL's Wi-Fi, the device requests go over that network;
     * while it is the paired ACC's, the connection service keeps the "connected" notification up.
     */
    private fun observeAccAwlWifi() {
        AccAwlWifiConnectivityLiveData.distinctUntilChanged().observe(this) { connection ->
            if (connection.isAccOrAwlConnected()) AwlComm.updateWifiNetwork(connection.network)
            if (connection.isAccConnected()) ContextCompat.startForegroundService(this, Intent(this, AccConnectionService::class.java))
        }
    }

    /**
     * The drawer header shows who is signed in and, while refreshes fail, the grace period left.
     * Signed out while the app runs (Settings, or the grace period ran out), the login screen comes
     * up on top, as at start; a successful login pops it.
     */
    private fun observeAuthentication() {
        loginViewModel.authenticationRefreshStatus.observe(this) { state ->
            if (state is AuthRefreshState.Success) {
                mainActivityViewModel.updateDrawerAuthHeader(state.refreshStatus)
                if (state.refreshStatus.shouldShowAuthFailingNotification) showAuthFailingNotice(state.refreshStatus)
            }
        }
        var wasAuthenticated = loginViewModel.authenticationState.value == AuthenticationState.AUTHENTICATED
        loginViewModel.authenticationState.observe(this) { state ->
            mainActivityViewModel.updateDrawerAuthHeader(OneLinkRefreshStatus())
            if (wasAuthenticated && state == AuthenticationState.UNAUTHENTICATED) navController.navigate(R.id.login_dest)
            wasAuthenticated = state == AuthenticationState.AUTHENTICATED
        }
        mainActivityViewModel.authDrawerHeaderLiveData.observe(this) { status ->
            val header = findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
            val user = OneLinkRepository(OneLinkApiFactory.oneLinkApi).takeIf { it.getSavedOAuthToken() != null }?.getSavedUserInfo()
            header.findViewById<TextView>(R.id.navHeaderUserName).text =
                user?.name ?: getString(R.string.nav_header_signed_out)
            header.findViewById<TextView>(R.id.navHeaderUserEmail).text = user?.email ?: ""
            header.findViewById<TextView>(R.id.navHeaderAuthStatus).text = when (status.currentState) {
                OneLinkRefreshStatus.State.GRACE_PERIOD_ACTIVE ->
                    getString(R.string.nav_header_grace_period, status.gracePeriodHoursRemaining)
                else -> ""
            }
        }
    }

    /**
     * Refreshes have failed for days: tell the user, which starts the grace period; when it ends,
     * LoginViewModel signs out. "Try Again" refreshes at once.
     */
    private fun showAuthFailingNotice(status: OneLinkRefreshStatus) {
        status.notifiedUserFailingTimeMs = System.currentTimeMillis()
        mainActivityViewModel.updateDrawerAuthHeader(status)
        MaterialDialog(this).show {
            title(R.string.dialog_auth_failing_title)
            message(text = getString(R.string.dialog_auth_failing_message, status.gracePeriodHoursRemaining))
            positiveButton(R.string.dialog_auth_failing_retry) {
                loginViewModel.doUserInitAuthRefresh().observe(this@MainActivity) { done ->
                    if (done) mainActivityViewModel.updateDrawerAuthHeader(OneLinkRefreshStatus())
                }
            }
            negativeButton(R.string.dismiss)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.status_dialog_dest).isVisible = navController.currentDestination?.id in appBarConfiguration.topLevelDestinations
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.status_dialog_dest) {
            navController.navigate(R.id.status_dialog_dest)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp()
    }

    companion object {
        const val TOKEN_REFRESH_INTERVAL_HOURS = 12L
        const val IMAGE_PRELOAD_WORK_NAME = "ImagePreloadWorkerUnique"
    }
}
