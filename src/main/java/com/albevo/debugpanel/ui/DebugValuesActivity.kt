/*
 * Shows a debug screen where device, app and user values sit beside editable mocked overrides for
 * the device id, session id, platform and app version; it saves those overrides to
 * mockHeadersStorage and builds a copyable text report. onCreate injects the fields, inflates the
 * layout, fills the cells with bindValues and builds the report with renderReport. The apply and
 * clear handlers change mockHeadersStorage and then call renderReport again, because the report is
 * only rebuilt on demand and would otherwise show the old mock values.
 */
package com.albevo.debugpanel.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.calleria.AppConfig
import com.calleria.DeviceIdentifier
import com.calleria.MockHeaderPrefs
import com.calleria.store.UserStore
import com.calleria.utils.ScreenDependencies
import com.calleria.utils.setSafeOnClickListener
import databinding.ActivityDebugValuesBinding
import di.AppConfigScreenDependencies
import di.DaggerAppConfigScreenComponent
import javax.inject.Inject
import prefs.AppPreferences

class DebugValuesActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDebugValuesBinding
    @Inject lateinit var appIdentifiers: DeviceIdentifier
    @Inject lateinit var appPrefs: AppPreferences
    @Inject lateinit var userStore: UserStore
    @Inject lateinit var appConfig: AppConfig
    @Inject lateinit var mockHeadersStorage: MockHeaderPrefs

    override fun onCreate(savedInstanceState: Bundle?) {
        com.calleria.utils.ActivityConfigurator.configure(this)
        // The lateinit @Inject fields are filled here, before bindValues and renderReport read
        // them; reading any of them before this call would throw
        // UninitializedPropertyAccessException.
        DaggerAppConfigScreenComponent.factory()
            .create(ScreenDependencies.forActivity(this).get(AppConfigScreenDependencies::class.java) as AppConfigScreenDependencies)
            .inject(this)

        super.onCreate(savedInstanceState)
        binding = ActivityDebugValuesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupEdgeToEdge(this)
        bindValues()
        renderReport()

        // This status reflects only what storage holds when the screen opens; the apply and clear
        // handlers overwrite it with their own status text.
        val statusStringId = if (mockHeadersStorage.hasMocks()) {
            strings.CellStringIds.mocksActiveStatus
        } else {
            strings.CellStringIds.mocksInactiveStatus
        }
        binding.mocksStatus.setText(statusStringId)

        binding.copyFullReport.setSafeOnClickListener { copyFullReport() }

        binding.applyMocks.setSafeOnClickListener {
            val deviceUuid = binding.deviceUuidCell.mockedValueText
            val udid = binding.udidCell.mockedValueText
            val deviceOs = binding.deviceOsCell.mockedValueText
            val appVersionWithBuild = binding.appVersionCell.mockedValueText

            // If any one of the four fields fails, the whole apply stops with a toast, so no
            // override is written and the fields are never partly saved.
            if (!isEmptyOrValid(deviceUuid) ||
                !isEmptyOrValid(udid) ||
                !isEmptyOrValid(deviceOs) ||
                !isEmptyOrValid(appVersionWithBuild)
            ) {
                Toast.makeText(this, strings.CellStringIds.invalidMockValue, Toast.LENGTH_SHORT).show()
                return@setSafeOnClickListener
            }

            // A null or empty field sets the stored override to null. For example, blanking only
            // the udid cell and pressing apply removes just the sessionId mock, while the other
            // three take whatever the cells hold.
            if (!deviceUuid.isNullOrEmpty()) {
                mockHeadersStorage.deviceId = deviceUuid
            } else {
                mockHeadersStorage.deviceId = null
            }

            if (!udid.isNullOrEmpty()) {
                mockHeadersStorage.sessionId = udid
            } else {
                mockHeadersStorage.sessionId = null
            }

            if (!deviceOs.isNullOrEmpty()) {
                mockHeadersStorage.platform = deviceOs
            } else {
                mockHeadersStorage.platform = null
            }

            if (!appVersionWithBuild.isNullOrEmpty()) {
                mockHeadersStorage.appVersionName = appVersionWithBuild
            } else {
                mockHeadersStorage.appVersionName = null
            }

            // Only the report is rebuilt here; bindValues is not called, so the cells keep the
            // text exactly as typed.
            binding.mocksStatus.setText(strings.CellStringIds.mocksAppliedStatus)
            renderReport()
        }

        binding.clearMocks.setSafeOnClickListener {
            mockHeadersStorage.clear()
            // After clearing, bindValues reloads the mocked cells from the now-empty storage, so
            // stale typed text disappears before the report is rebuilt.
            bindValues()
            renderReport()
            binding.mocksStatus.setText(strings.CellStringIds.mocksClearedStatus)
        }
    }

    /**
     * Fills the real values from appPrefs, appConfig and userStore, and the mocked values from
     * mockHeadersStorage. The OS real value is the fixed text "Android", and the token, user id
     * and phone cells get only a real value.
     */
    private fun bindValues() {
        binding.deviceUuidCell.realValueText = appPrefs.deviceId
        binding.deviceUuidCell.mockedValueText = mockHeadersStorage.deviceId
        binding.udidCell.realValueText = appPrefs.sessionId
        binding.udidCell.mockedValueText = mockHeadersStorage.sessionId
        binding.deviceOsCell.realValueText = "Android"
        binding.deviceOsCell.mockedValueText = mockHeadersStorage.platform
        binding.appVersionCell.realValueText =
            appConfig.appVersion

        binding.appVersionCell.mockedValueText = mockHeadersStorage.appVersionName
        binding.tokenCell.realValueText = userStore.token
        binding.userIdCell.realValueText = userStore.userId
        binding.phoneCell.realValueText = userStore.phone
    }

    private fun copyFullReport() {
        // The safe cast yields null instead of throwing if the service is unavailable, and that
        // case leads to the fallback toast.
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        if (clipboard != null) {
            // Copies the report text as it was last rendered, so the copy is only as current as
            // the latest renderReport call.
            val clip = ClipData.newPlainText(getString(strings.CellStringIds.fullReport), binding.reportText.text)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(
                this,
                getString(strings.CellStringIds.copiedToClipboard, getString(strings.CellStringIds.fullReport)),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            Toast.makeText(
                this,
                getString(strings.CellStringIds.copyUnavailable, getString(strings.CellStringIds.fullReport)),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * A null value means no override and is accepted. Any non-null value, including an empty
     * string, is passed to HeaderValueValidator.
     */
    private fun isEmptyOrValid(value: String?): Boolean {
        return value == null || com.calleria.network.HeaderValueValidator.isValid(value)
    }

    private fun renderReport() {
        // mapOf keeps insertion order, so report lines come out in this order, each as label text,
        // ": " and the value. A null value is written as the text "null" by the string
        // concatenation.
        val realBlock = mapOf(
            strings.CellStringIds.deviceUuidLabel to appIdentifiers.getDeviceId(),
            strings.CellStringIds.udidLabel to appIdentifiers.getSessionId(),
            strings.CellStringIds.deviceOsLabel to appConfig.platform,
            strings.CellStringIds.osVersionLabel to Build.VERSION.RELEASE,
            strings.CellStringIds.manufacturerLabel to Build.MANUFACTURER,
            strings.CellStringIds.modelLabel to Build.MODEL,
            strings.CellStringIds.appVersionLabel to appConfig.appVersion,
            strings.CellStringIds.environmentLabel to appConfig.loadConfiguration().toString()
        ).entries.joinToString("\n") { (labelId, value) -> getString(labelId) + ": " + value }

        // The mocked block takes its identifiers, OS and version from mockHeadersStorage, while
        // the real block reads from appIdentifiers and appConfig.
        val mockedBlock = mapOf(
            strings.CellStringIds.deviceUuidLabel to mockHeadersStorage.deviceId,
            strings.CellStringIds.udidLabel to mockHeadersStorage.sessionId,
            strings.CellStringIds.deviceOsLabel to mockHeadersStorage.platform,
            strings.CellStringIds.osVersionLabel to Build.VERSION.RELEASE,
            strings.CellStringIds.manufacturerLabel to Build.MANUFACTURER,
            strings.CellStringIds.modelLabel to Build.MODEL,
            strings.CellStringIds.appVersionLabel to mockHeadersStorage.appVersionName,
            strings.CellStringIds.environmentLabel to appConfig.loadConfiguration().toString()
        ).entries.joinToString("\n") { (labelId, value) -> getString(labelId) + ": " + value }

        // The report puts the mocked block first, then a blank line, then the real block, each
        // under its own title line.
        binding.reportText.text = getString(strings.CellStringIds.mockedValuesTitle) + "\n" + mockedBlock +
            "\n\n" + getString(strings.CellStringIds.realValuesTitle) + "\n" + realBlock
    }
}
