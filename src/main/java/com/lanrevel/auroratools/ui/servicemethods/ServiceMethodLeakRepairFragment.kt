/*
 * Defines the leak-repair troubleshooting screen as a TShootMarkdownFragment subclass that
 * overrides only a title and a Markdown body, both stored values fixed when the instance is
 * constructed. It sets no videoData, unlike the leak-detection screen, so that property keeps
 * whatever the base class gives it.
 */
package com.lanrevel.auroratools.ui.servicemethods

import com.lanrevel.auroratools.fragments.markdown.TShootMarkdownFragment

/**
 * The class is final and takes no arguments, calling the base's no-argument constructor and
 * declaring no functions. Its navigation actions sit in ServiceMethodLeakRepairFragmentDirections.
 */
class ServiceMethodLeakRepairFragment : TShootMarkdownFragment() {

    /**
     * This is a literal, not a string resource, so it is not translated. It is read as null by any
     * base-class code that runs before this subclass's initialisers.
     */
    override val componentTshootTitle: String = "Repairing Leaks"

    /**
     * trimIndent strips the blank first and last lines and the 16 spaces that every non-blank line
     * shares, so the heading starts at column zero and is parsed as a heading rather than as
     * indented code. The body holds no lists, only a long paragraph, a heading and a second
     * paragraph, separated by whitespace-only lines that Markdown treats as blank. A new paragraph
     * needs its own blank line, or it runs into the one before.
     */
    override val markdownText = """
                To repair a leak, remove and recover the refrigerant from that part of the system. (In some cases, you will have to empty the complete system.) Check the pressure to be sure it is 0 psi (neither pressure nor vacuum in the system). If possible, avoid soldering or brazing a system with refrigerant in it. Heat may cause a breakdown of the refrigerant. A method of soldering or brazing parts to a system involves the use of nitrogen. The nitrogen cylinder is connected to the process tube. The system is pressurized and checked for leaks. When the leak is found, you can braze the area. The system should be rechecked for the leaks before removing the nitrogen cylinder. Refrigerant systems are made of copper, steel, and/or aluminum materials. Leaks may start in any part of the system. The repair depends on the material that has failed or on the combination of materials at the leak. To find out what metal is used, scrape the surface. Steel is gray-white. It is hard and magnetic. (Use a small magnet to test.) Copper is reddish in color when scraped and is nonmagnetic. Aluminum is white, soft, and non-magnetic. Steel and copper may be brazed; aluminum may be aluminum-soldered or brazed. Aluminum may be resistance-welded to steel or copper. It may also be repaired with epoxy cement. It is best to replace a leaking fitting by making a new flare. Use new flared fittings. Leakage at a brazed or silver-soldered connection can be repaired by cleaning, coating with flux, and reheating. Steel tubing usually has a lengthwise seam. This seam must be clean for brazing. Clean by wire-brushing, lengthwise or file off enough metal to remove the seam depression. If the fitting has been taken apart, reflux and assemble. Heat the connection and solder or braze it in place. Avoid overheating other parts of the system. Never heat a drier. Moisture will be driven out into the system. It is better to cut tubing with pliers or tube cutter. Use a fire-resistant sheet material as a protective barrier between flammable surfaces and open flame. This type material is also used when the tubing is next to a metal side. Aluminum evaporators can be repaired with epoxy cement. Follow instructions supplied by the manufacturer. Check for leaks before the unit is evacuated. Moisture could enter the system through a leak during evacuation or pump-down. Always use the proper recycle, recover equipment when locating and repairing leaks.
                            
                ### Refrigerant Recovery
                            
                Use an R410A approved recovery device. Due to the increased pressure of R410A, recovery equipment has been redesigned to handle these higher pressures. Recovery equipment rated for R410A must be used. Recovery cylinders must have a service pressure rating of 400 psig (DOT 4BA 400 and DOT 4BW 400 are acceptable). DO NOT USE STANDARD DOT RECOVERY OR STORAGE CYLINDERS WITH A 300 PSIG RATING WITH R410A! As stated earlier, a specific gauge set for use with R410A is required. These will allow pressure measurements to 800 psig on the high side and 250 psig on the low side. Hoses will have a service rating 800 psig. R407c storage tanks do not need the higher pressure ratings.
        """.trimIndent()

}
