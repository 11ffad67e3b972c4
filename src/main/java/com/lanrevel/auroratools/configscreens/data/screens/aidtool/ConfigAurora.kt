/*
 * Defines the screen that lists the Aurora system's boards. When abc is non-null, it shows a tech
 * tip video and then one ConfigAuroraSystemComponent per device, each pointing at that device's
 * version, comm status and beta registers. The ABC entry is always present. Every other entry is
 * added only if its abc.devices flag reports it as supported, or, for LOG, as connected. The EEV
 * entries get their titles from a listener that runs once data is retrieved, based on
 * abc.is7SeriesSplit. With abc null, the screen has no components.
 */
package com.lanrevel.auroratools.configscreens.data.screens.aidtool

import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.configscreens.components.ConfigAuroraSystemComponent
import com.lanrevel.auroratools.configscreens.components.ConfigVideoComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel
import com.lanrevel.auroratools.data.videos.TechTipVideosData

class ConfigAurora : ConfigScreenModel() {

    // -------------------------------------------------------------------------------------------
    // Screen Data
    override val title = "Config Aurora System"
    override val reqSrcTag = ReqSrcTag.AdTlConfigAurora


    /**
     * Components appear in the order they are added here. The list is built once at construction,
     * so later changes to abc do not add or remove entries.
     */
    override val components: List<ConfigComponent> = buildList {
        // No components if abc data is null
        if (abc != null) {

            // The video is looked up by its id and placed first, with an empty title.
            add(
                ConfigVideoComponent(
                    title = "",
                    video = TechTipVideosData.getVideoByWfiId("0114")
                )
            )

            // ABC needs no device flag, and it is the only entry with no comm status register.
            add(ConfigAuroraSystemComponent(
                systemTxtId = "ABC",
                versionReg = reg.AbcFirmwareRevision(),
                commReg = null,
                betaReg = reg.AbcFirmwareBetaId()
            ))


            // Add AXB if it's supported
            if (abc.devices.axb1.isSupported) {
                // AXB reads the Axb1 registers.
                add(ConfigAuroraSystemComponent(
                    systemTxtId = "AXB",
                    versionReg = reg.Axb1SoftwareRevision(),
                    commReg = reg.Axb1CommStatus(),
                    betaReg = reg.Axb1SoftwareBetaId()
                ))
            }

            // Add AHB if it's supported
            if (abc.devices.ahb.isSupported) {
                // AHB is gated on devices.ahb but reads the Axb2 registers.
                add(ConfigAuroraSystemComponent(
                    systemTxtId = "AHB",
                    versionReg = reg.Axb2SoftwareRevision(),
                    commReg = reg.Axb2CommStatus(),
                    betaReg = reg.Axb2SoftwareBetaId()
                ))
            }

            // Add AOC if the VSD is supported
            if (abc.devices.vsd.isSupported) {
                // The AOC entry depends on the VSD flag, not an AOC flag, and like MOC, EEV1 and
                // EEV2 it has no beta register.
                add(ConfigAuroraSystemComponent(
                    systemTxtId = "AOC",
                    versionReg = reg.DanfossAocSoftwareVersion(),
                    commReg = reg.DanfossAocCommStatus(),
                    betaReg = null
                ))
            }

            // Add MOC if it's supported
            if (abc.devices.moc.isSupported) {
                // MOC has a flag of its own and no beta register.
                add(ConfigAuroraSystemComponent(
                    systemTxtId = "MOC",
                    versionReg = reg.DanfossMocSoftwareVersion(),
                    commReg = reg.DanfossMocCommStatus(),
                    betaReg = null
                ))
            }

            // Add EEV1 if it's supported, titled by whether the unit is a 7 series split
            if (abc.devices.eev1.isSupported) {
                // systemTxtId is left empty because the title is set in the listener instead:
                // "EEV1 (Compressor)" on a 7 series split, "EEV1" otherwise.
                add(
                    ConfigAuroraSystemComponent(
                        systemTxtId = "",
                        versionReg = reg.DanfossEev1SoftwareVersion(),
                        commReg = reg.DanfossEev1CommStatus(),
                        betaReg = null
                    ).apply {
                        // Runs when data is retrieved and reads abc.is7SeriesSplit at that moment,
                        // not when the list is built.
                        onDataRetrievedListener = {
                            title = if (abc.is7SeriesSplit) "EEV1 (Compressor)" else "EEV1"
                        }
                    }
                )
            }


            // Add EEV2 if it's supported, titled by whether the unit is a 7 series split
            if (abc.devices.eev2.isSupported) {
                // Follows the same pattern as EEV1, giving "EEV2 (Air Handler)" on a 7 series
                // split.
                add(
                    ConfigAuroraSystemComponent(
                        systemTxtId = "",
                        versionReg = reg.DanfossEev2SoftwareVersion(),
                        commReg = reg.DanfossEev2CommStatus(),
                        betaReg = null
                    ).apply {
                        onDataRetrievedListener = {
                            title = if (abc.is7SeriesSplit) "EEV2 (Air Handler)" else "EEV2"
                        }
                    }
                )
            }

            // TST, IZ2, ZA1, ZA2 and AWL follow the plain pattern: a supported flag plus version,
            // comm and beta registers.
            if (abc.devices.tst.isSupported) {
                add(ConfigAuroraSystemComponent(
                    systemTxtId = "TST",
                    versionReg = reg.TStatFirmwareRevision(),
                    commReg = reg.TStatCommStatus(),
                    betaReg = reg.TStatFirmwareBetaId()
                ))
            }

            if (abc.devices.iz2.isSupported) {
                add(ConfigAuroraSystemComponent(
                    systemTxtId = "IZ2",
                    versionReg = reg.Iz2SoftwareRevision(),
                    commReg = reg.Iz2CommStatus(),
                    betaReg = reg.Iz2SoftwareBetaId()
                ))
            }

            // ZA1 and ZA2 pair a software revision register with a firmware beta register.
            if (abc.devices.za1.isSupported) {
                add(ConfigAuroraSystemComponent(
                    systemTxtId = "ZA1",
                    versionReg = reg.ZA1SoftwareRevision(),
                    commReg = reg.ZA1CommStatus(),
                    betaReg = reg.ZA1FirmwareBetaId()
                ))
            }

            if (abc.devices.za2.isSupported) {
                add(ConfigAuroraSystemComponent(
                    systemTxtId = "ZA2",
                    versionReg = reg.ZA2SoftwareRevision(),
                    commReg = reg.ZA2CommStatus(),
                    betaReg = reg.ZA2FirmwareBetaId()
                ))
            }

            if (abc.devices.awl.isSupported) {
                add(ConfigAuroraSystemComponent(
                    systemTxtId = "AWL",
                    versionReg = reg.AwlSoftwareRevision(),
                    commReg = reg.AWLCommStatus(),
                    betaReg = reg.AwlSoftwareBetaId()
                ))
            }

            // LOG is the only entry gated on isConnected rather than isSupported.
            if (abc.devices.log.isConnected) {
                add(ConfigAuroraSystemComponent(
                    systemTxtId = "LOG",
                    versionReg = reg.DataLoggerSoftwareRevision(),
                    commReg = reg.DataLoggerCommStatus(),
                    betaReg = reg.DataLoggerFirmwareBetaId()
                ))
            }
        }
    }
}
