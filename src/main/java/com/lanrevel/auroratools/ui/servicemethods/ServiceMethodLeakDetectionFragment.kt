/*
 * Defines the leak-detection troubleshooting screen as a TShootMarkdownFragment subclass that
 * overrides three properties: a title, a tech-tip video looked up through TechTipVideosData, and a
 * long Markdown body. Unlike the charging and leak-repair screens beside it, this one also
 * overrides videoData, so it is the only one of the three that supplies its own video value. All
 * three overrides are stored values, set once when the fragment instance is constructed and after
 * the base constructor runs. Nothing is recomputed later, so changing the content means editing
 * these initialisers. The screen's navigation actions live in
 * ServiceMethodLeakDetectionFragmentDirections.
 */
package com.lanrevel.auroratools.ui.servicemethods

import com.lanrevel.auroratools.data.videos.TechTipVideosData
import com.lanrevel.auroratools.fragments.markdown.TShootMarkdownFragment

/**
 * The class is final, takes no constructor arguments and declares no functions, so all of its
 * behaviour is inherited. To change how the screen acts, as opposed to what it shows, you have to
 * change the base class or add overrides here. The body text contains curly quotes and apostrophes
 * typed as literal Unicode characters, so the source file must stay in UTF-8, the encoding Kotlin
 * reads sources in, for them to survive.
 */
class ServiceMethodLeakDetectionFragment : TShootMarkdownFragment() {

    /**
     * This is a plain literal rather than an Android string resource, so it is not translated with
     * the app's resources and can only be changed by editing it here. Like the other overrides, it
     * is held in a backing field that is filled after the base constructor returns. Any base-class
     * code that read it while that constructor was still running would get null.
     */
    override val componentTshootTitle: String = "Leak Detection and Methods"

    /**
     * Evaluated once per fragment instance, during construction, by calling
     * TechTipVideosData.getVideoByWfiId with a fixed string id. The result is stored as returned,
     * with no check here. Its type is inferred from that function, so a change to the function's
     * return type changes this property's type too, and it must stay compatible with the videoData
     * declaration it overrides. Because the id is a literal, pointing the screen at a different
     * video means editing this string. The lookup is not repeated if the underlying data changes
     * after the fragment is built.
     */
    override val videoData = TechTipVideosData.getVideoByWfiId("0702")

    /**
     * trimIndent removes the blank first and last lines and then the 16-space indent that every
     * non-blank line shares. As a result, headings start at column zero and bullets are not
     * mistaken for Markdown's four-space indented code. In the Electronic Leak Detector section
     * the items are separated by blank lines, which makes that list loose in CommonMark, so each
     * item renders as a spaced paragraph; the earlier lists are tight. A raw string has no
     * escapes, so a dollar sign followed by a name would become a Kotlin template, and three
     * double quotes would end the literal.
     */
    override val markdownText = """
                If an R410A system develops a leak, the technician does not have to recover the remaining refrigerant from the system before topping-off the system. Because R410A is close to being an azeotropic blend, it behaves like a pure compound or single component refrigerant. The technician can use the existing refrigerant in the system after leaks have occurred. There is no significant change in the refrigerant composition during multiple leaks and recharges. However the service technician must remember that when adding R410A to the system, it must come out of the charging cylinder as a liquid to avoid fractionation and for optimum system performance. If the refrigeration system has lost its complete charge, the system should be leak checked, repaired, liquid line filter drier replaced and evacuated below 500 microns. A digital scale or a calibrated charging cylinder designed for the greater pressures of R410A should then be used to recharge R410A back into the system. The Refrigerant Recycling Regulations Section 608 of the Clean Air Act states that the technician must find and repair substantial leaks of systems with 50 lbs. or more of refrigerant. Substantial leaks are defined as:
                            
                * 35% annual leak rate of commercial and industrial refrigeration
                * 15% annual leak rate comfort cooling chillers and all other equipment
                            
                Methods of testing for leaks vary with the refrigerant used. However, all methods have one procedure in common: applying pressure to the system with an inert gas, such as nitrogen or carbon dioxide. An approved leak detector for HFC refrigerants can be used in R410A systems. Older R22 leak detectors and Halide torch leak detectors cannot be used in R410A service. Never use a mixture of air and R410A to leak check. As a mixture it may become flammable at pressures above atmospheric. Nitrogen and trace R410A or nitrogen alone can be safely used for leak testing in R410A systems. Six approved leak detector types for alternative refrigerants are:
                            
                * **Bubble Solution** - The bubble method of leak detection, employing water-soap solution, is commonly used. This solution is brushed over an area suspected of leaking. Gas coming through the solution will cause bubbles. Patented solutions provide a stronger, longer lasting bubble film than the soap solution. For this reason, they are more popular than soap. The bubble solution should be wiped off the tubing or fitting after checking for leaks. The bubble method has certain advantages, compared to the use of instruments. These include its ease of use, low cost, and ease of application. A disadvantage is that larger leaks will blow through the solution and no bubbles will appear. The halide torch and electronic leak detector are difficult to use around urethane insulation. Urethane uses refrigerant as the expander. Therefore, such detection devices show a leak trace all the time. In such cases, the bubble test is a good option.
                * **Refrigerant Dyes** - Refrigerant dye is another tool used for locating leakage problems. Refrigerant dye in a system produces a bright red color at the point of leakage. Most leaks show up in a short time. However, a period of up to 24 hours may be necessary in some cases. In most systems, the entire refrigerant charge must be replaced with refrigerant containing the dye. This is necessary in order to achieve maximum leak detection. The dye method is dependent upon the oil circulation. Therefore, it may take a long period of time (up to 24 hours) to indicate leaks. An approved dye for such use is Spectronics AR-GLO 4/E Fluorescent Leak Detection Dye is approved for HFC/POE and HCFC/Mineral Oil usage at the manufacturer’s recommended concentrations.
                * **Ultra Violet Fluorescent** - The ultraviolet fluorescent leak detection procedure is another method used. A fluorescent additive is circulated through the system. The refrigerant leak is found by scanning the system with an ultraviolet light. This method may be used with a variety of refrigerants.
                * **Halide Torch Method** - Modern refrigerants are non-halogen based and can’t be used with this method.
                            
                ### Electronic Leak Detector
                            
                The electronic detector is probably the most sensitive of any of the leak-detecting devices. Three commonly used types of electronic leak detectors are electrochemical sensor, ultrasonic, and dielectric.
                            
                * **Electro-chemical** - The electrochemical sensor consists of a ceramic layer covered by a reactive element maintained at high temperature by a built-in heating element. Contact with a halogen-bearing gas causes an electrical current to flow to a collection electrode. It is not necessary to reset the detector for different refrigerants. These sensors provide similar responses to CFCs, HCFCs, HFCs, and refrigerant replacement blends. Therefore, the operator need not determine the refrigerant in use.
                            
                * **Ultrasonic** - Ultrasonic leak detectors have also become widely used in the industry. These units use headphones and portable, hand-held detector. Ultrasonic frequencies are sound waves that are beyond the range of human hearing. Ultrasonic leak detectors detect the sound that a vapor makes as it is escaping from a pressurized system.
                            
                * **Dielectric** - The dielectric leak detector operating principle is based on the different heat conductivity of different gases. Some detectors are based on the dielectric difference of gases. The gases are run between the plates of a capacitor. The gases act as the dielectric (insulator) for each capacitor. Different frequencies of an oscillator indicate a leak. In operation, the detector is turned on and adjusted in a normal atmosphere. The leak detecting probe is then passed over surfaces suspected of leaking. If there is even a tiny leak, the refrigerant is drawn into the probe. The new vapor changes the resistance in the circuit. The detector will emit a piercing sound, or a light will flash, or both. The electronic leak detector should not be used in areas containing explosive or flammable vapors. It uses transistorized circuitry powered by batteries. The plastic tip guard should be used only in situations that might contaminate the sensing tip. When using an electronic leak detector, minimize drafts, shut off fans or other devices that cause air movement. Always position the sniffer below the suspected leak. Since it is heavier than air, refrigerant drifts downward. Move the tip slowly, at a rate of about one inch per second. (This can be measured by moving the tip an inch after each “one thousand” verbal count.) A tip adjusted in ambient air will only buzz. The instrument will squeal when tip sniffs refrigerant. Remove the plastic tip and clean it before each use. Avoid clogging with dirt and lint. Units are available that are sensitive to many types of refrigerants
                            
                ### Pressure-Testing for Leaks
                            
                With proper care, nitrogen or carbon dioxide may be used safely when pressure-testing for leaks. The pressure in the nitrogen cylinder is about 2000 psig (14 Mpa). In a carbon dioxide cylinder, it is about 800 psig (6 Mpa). A pressure reducing device that has both a pressure regulator and a pressure relief valve must always be used when testing with either of these two gases. A refrigerating system can explode if pressure is allowed to build up in the system. Many accidents have been caused by using too much testing pressure. Before using nitrogen or carbon dioxide to test a system, look at the system nameplate. In most cases, it will give recommended testing pressures. If these pressures are not known, never test all or part of a hermetic system at a pressure over 170 psig (185 psia or 1280 kPa).
                            
                **! CAUTION: Never use oxygen or acetylene to develop pressure when checking for leaks. Oxygen will cause an explosion in the presence of oil. Acetylene will decompose and explode if it is pressurized over 15 psig to 30 psig (30 psia to 45 psia or 210 kPa to 310 kPa).**
                            
                Check for leaks before the unit is evacuated. Moisture could enter the system through a leak during evacuation or pumpdown. Always use the proper recycle/recover equipment when locating and repairing leaks. Many companies recommend using the refrigerant in the system to test for leaks. A sensitive leak detector should be employed. An electronic model can be used for various refrigerants. If a leak is found and repaired, the complete unit must be rechecked. This provides a check for the repair and will reveal any additional leaks. Common sites of refrigerant leaks are:
                            
                * Air Coil Fin pack (formicary pinhole)
                * Air Coil at endplate
                * Coaxial steel jacket to inner copper tube braze joint (bronze weld location)
                * Schraders (be sure rubber O-ring gaskets are intact)
                * TXV joint between power head and bulb or equalizer capillary tube (vibration or handling)
                * Pressure switch Schrader mounting at tube (due to vibration)
                            
                Leaks most often are found at tubing connections. If they occur at a flared connection, the following are possible causes: The tube flare is not correct, the flare nut has not been tightened securely or the threads are stripped.
                            
                #### R407c Considerations
                            
                R407c equipment for leak detection are the same as R410A. However, the technician CANNOT use the existing refrigerant in the system after leaks have occurred. There can be a significant change in the refrigerant composition during multiple leaks and recharges. Unit should be recharged using the manufacturer’s recommended charge. However the service technician must remember that when adding R407c to the system, it must come out of the charging cylinder as a liquid to avoid fractionation and for optimum system performance.
        """.trimIndent()

}
