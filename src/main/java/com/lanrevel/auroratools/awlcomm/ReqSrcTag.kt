package com.lanrevel.auroratools.awlcomm

/**
 * Every call to request a register read/write should have a source tag.
 */
enum class ReqSrcTag {

    /**
     * The names of these constants appear in ReqSrcTagMutableList.toString, so renaming one
     * changes the printed source path.
     */
    AbcInitConnectCheck,
    AbcInitBase,
    AbcInitFeat,
    AbcInitDevs,
    AbcInitAwlFeat,

    ConfigRead,
    ConfigWrite,
    AwlTimeSync,
    DateTime,
    ActionBtn,
    DeviceAdd,
    DeviceRemove,
    ConfigNotSet,

    AuroraRegisterLiveData,
    AuroraRegisterLiveDataNotSet,

    VsManOp, VsManOpSave, VsManOpDisable,
    Overview, OverviewTestMode,

    BarcodeModel, BarcodeSerial,

    AcaIsRunningAnotherMode,
    AcaSampleData,

    AcaIsRunningAtSpec,

    AcaStopUnit, AcaStartUnit,
    AcaIsUnitStopped,
    AcaExitProcessStop,


    DealerInfoRead, DealerInfoWrite,

    TshootForm, TshootFlow,

    AcaTab,
    /** Manual charge view of ACA. */
    AcaManualCharge,
    /** Fault and lockout timestamp view. */
    FaultLockoutTs,

    Problems,

    /** Reading registers for IZ2 zone status. */
    Iz2ZoneStatus,
    /** Review of refrigerant circuit registers. */
    RefrigReview,
    /** Review of water and air registers. */
    WaterAirReview,

    AdTlMainMenu, AdTlSystemFaults, AdTlVsDriveDetails, AdTlLastLockout, AdTlFaultHistory,
    AdTlDiagnosticsMenu, AdTlSetupMenu, AdTlConfigAurora, AdTlAboutUnit, AdTlAidToolHelp,

    AdTlVsManualOperation, AdTlTstatInputs, AdTlDipSwitchSettings, AdTlSensorInputs,
    AdTlSystemOutputs, AdTlTimers, AdTlRefrigEVPMonitor, AdTlRefrigMonitor,
    AdTlVsService, AdTlVsSensorsAndRef, AdTlEnergyMonitor, AdTlPerformanceMonitor,

    AdTlAxbInputs, AdTlAxbOutputs,
    AdTlEcmSpeedSetup, AdTlCoolingAirflowSetup, AdTlAxbSetup, AdTlSensorKitSetup,
    AdTlSmartGridSetup, AdTlLineVoltageSetup, AdTlHomeAutomationSetup,
    AdTlPowerAdjustmentFactorSetup, AdTlEhPowerMode,

    AdTlUpdateModelSerialNumber,  AdTlVsConfig,

    TstIz2DealerMenu, TstCommDealerMenu, TstDealerMenu,
    TstIz2Config, TstIz2ZoneConfig, TstIz2EquipmentStatus, TstCommEquipment, TstCommStatus,
    TstCommConfig, TstDifferentials, TstAccessories, TstFaults, TstCommTstatSettings, TstDatetime,
    TstSensorsAndOffsets, TstHumidity, TstIz2Settings
}
