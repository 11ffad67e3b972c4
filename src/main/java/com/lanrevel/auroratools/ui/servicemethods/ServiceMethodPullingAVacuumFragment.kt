/*
 * Supplies one troubleshooting screen's content to TShootMarkdownFragment by overriding its title,
 * its optional tech-tip video and its Markdown body. The body is a single raw string that covers
 * moisture damage, evacuation, high-vacuum gauges and two vacuum methods, and it embeds two figure
 * images.
 */
package com.lanrevel.auroratools.ui.servicemethods

import com.lanrevel.auroratools.data.videos.TechTipVideo
import com.lanrevel.auroratools.data.videos.TechTipVideosData
import com.lanrevel.auroratools.fragments.markdown.TShootMarkdownFragment

/**
 * Holds no state or logic of its own. Each of the three values is a property initializer that runs
 * once when the fragment instance is constructed, so the screen's content changes only through
 * these overrides.
 */
class ServiceMethodPullingAVacuumFragment : TShootMarkdownFragment() {

    /**
     * The heading text is a fixed literal and is not derived from the class name.
     */
    override val componentTshootTitle: String = "Moisture in System"

    /**
     * Declared nullable because getVideoByWfiId returns TechTipVideo?, so any code that reads this
     * override must allow for no matching video. The id is a String literal, so its leading zero
     * is kept exactly as written.
     */
    override val videoData: TechTipVideo? = TechTipVideosData.getVideoByWfiId("0701")

    override val markdownText: String =
        """
        Many troubles in refrigerating systems may be traced to the presence of moisture. Moisture circulates in the presence of oil and refrigerant at high temperatures (compressor and condenser). During circulation through the system, moisture has many complex effects. Moisture may freeze at the refrigerant control orifice, eventually clogging it. In hermetic systems it may also cause a chemical breakdown. This occurs between the oil, the refrigerant, and the motor winding insulation. Acids that ruin the motor windings are created. Immediate action must be taken to remove all moisture or to make the moisture harmless. This will eliminate many troubles. If moisture content is high enough and temperature low enough, ice separates from refrigerants. The occurrence and extent of this separation depends on refrigerant type and temperature.
                    
        ## Evacuation
                    
        You should use a vacuum pump to remove vapor and moisture from the system. The most common type is called the two-stage rotary vacuum pump. It has two chambers and obtains a deep vacuum. This type of pump is capable of reducing pressure down to the extremely low level of 0.01 micron. However, it is seldom used at these levels in the field. The manufacturer’s recommended vacuum is 250-500 microns, depending on the type of system. The removal of moisture from the system is accomplished by reducing the pressure. Any moisture will boil (vaporize) and be removed by the gas. A system opened for any type of repair must be completely evacuated. This is necessary to remove air and moisture.
                    
        ### High-Vacuum Gauges
                    
        To measure deep ('high') vacuum, an electronic or a solid-state thermistor vacuum gauge is used. A regular compound gauge cannot read accurately to micron levels. A vacuum from 29.25” Hg (about 17,000 microns) to 29.9” Hg (540 microns) is necessary to allow the moisture inside the system to evaporate at room temperature. Evacuation takes eight times longer with a 1/4” line than it does with a l/2” line. It takes twice as long through a 6’ line as through a 3’ line. The vacuum gauge sensor is often installed as part of the vacuum pump manifold line. This is easily accomplished by use of a T-fitting.
                    
        ### Vacuum Methods
                    
        WFI recommends two evacuation methods, the deep vacuum method and the “Triple Vac” method.
                    
                    
        * **The Deep Vacuum Method** -  The deep vacuum method requires a vacuum pump capable of at least a 250-500 micron vacuum and a micron gauge capable of measuring this vacuum. The deep vacuum method is the most positive way of assuring a system is free of air and moisture and is the recommended method.
        
        ![Deep Vacuum Method Figure](file:///android_asset/service_methods/img/img_pulling_vacuum_deep_vacuum.png?width=100)
        
        * **Triple Vacuum Method** - The triple vac method should only be used when the vac pump is not capable of pulling a 500 micron vacuum. Note: Warranty labor allowance may not cover the complete service time with this method. See Figure 2.
            * **Triple Vac Procedure**
                1. The unit should be evacuated to at least 29.72 in. Hg.
                2. Break the vacuum with dry nitrogen and wait 1 hour.
                3. Evacuate until at least 29.72 in. Hg. is reached and then continue for 15 minutes.
                4. Break the vacuum with dry nitrogen and wait 1 hour.
                5. Evacuate until at least 29.72 in. Hg. is reached and then continue for 20 minutes.
                6. Isolate and Turn Vacuum Pump Off and wait. Vacuum measurement should stay low and not rise above 29.5 otherwise leak or moisture still remains in system.
        
        ![Triple Vacuum Method Figure](file:///android_asset/service_methods/img/img_pulling_vacuum_triple_vacuum.png?width=100)
        """.trimIndent()
}
