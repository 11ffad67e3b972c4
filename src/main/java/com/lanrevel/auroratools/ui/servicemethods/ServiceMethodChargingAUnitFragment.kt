/*
 * Defines a troubleshooting screen about charging a unit by subclassing TShootMarkdownFragment and
 * overriding two of its properties: a fixed title and a Markdown body. It adds no behaviour of its
 * own, so the class differs from its base only in these two values, and whatever the base does
 * with its title and Markdown applies unchanged. The body is a raw string passed through
 * trimIndent once per instance. Its headings, lists and asset image depend on Markdown whitespace
 * rules, so edits to the text need the same care as edits to code.
 */
package com.lanrevel.auroratools.ui.servicemethods

import com.lanrevel.auroratools.fragments.markdown.TShootMarkdownFragment

/**
 * The class is final, since Kotlin classes are closed unless marked open, and it can be built with
 * no arguments because it calls the base's no-argument constructor. Its navigation actions sit in
 * ServiceMethodChargingAUnitFragmentDirections.
 */
class ServiceMethodChargingAUnitFragment : TShootMarkdownFragment() {

    /**
     * This is a hard-coded literal, not an Android string resource, so it is not translated with
     * the app's resources. Like markdownText, it is a stored value assigned only after the
     * TShootMarkdownFragment constructor and init blocks finish, so base-class code that read it
     * during construction would get null.
     */
    override val componentTshootTitle: String = "Charging A Unit"

    /**
     * trimIndent drops the empty first line and the whitespace-only last line, then removes the
     * smallest indent shared by the non-blank lines, here 12 spaces. Markdown turns lines indented
     * four or more spaces into code blocks, so this step matters. For example, the first
     * procedure's items carry 13 spaces, so " 1. Operate" keeps one space, which is under four,
     * and stays a list item. An ordered list takes its start from its first marker. The image path
     * points into the app's assets folder through the android_asset URL form, so moving that PNG
     * breaks it.
     */
    override val markdownText = """
            The subcooling is an excellent indication of amount of refrigerant charge volume. The manufacturer’s recommended charge should followed at all times. When using the high side pressure as a reference a subcooling of 10- 15°F is typical. Charging split equipment with long liquid linesets can give false readings with hot or cold attics etc. effecting liquid line temperatures Reference the chart on your specific piece of equipment. Since water temperature can influence subcooling to a certain extent, it is usually more accurate to add charge at a moderate entering water temperature such as 50°F EWT for heating and 75°F for cooling. Add only gas into the suction side and only for short periods of time. Adding refrigerant too quickly can wash oil from compressor components, cause flooding and damage the compressor. Add charge in increments of 3-5 oz. If more is needed charge on the discharge side when the compressor is off, however, scroll compressors are not to be charged in this fashion since they do not employ a discharge valve. Allow 5 to 10 minutes for the refrigerant to move around and register in the subcooling measurement. Charge imbalance, when the charge needed for heating and cooling is different, is evident in most equipment designs and manufacturing recommendations should be followed for best all around performance.
                        
            **An undercharged txv unit can be identified by:**
                        
            * Low evaporating pressure
            * High superheat
            * Low subcooling
                        
            **An overcharged txv unit can be identified by:**
                        
            * High subcooling
            * High head pressures
                        
            Even though R410A has a very small fractionation potential it cannot be ignored completely when charging. To avoid fractionation, charging of a system with R410A should be done with LIQUID from the tank to maintain optimum system performance. To ensure that the proper blend of refrigerant be used, it is important that liquid only be removed from the storage tank. Some cylinders use dip tubes which allow liquid to be extracted from the cylinder. These can be identified as recovery tanks with yellow tops and gray bottom and have a dual liquid and vapor valve assembly. Storage tanks without dip tubes will need to be tipped upside down in order for liquid to be removed. Once the liquid is removed from the storage cylinder, it can be charged into the system in the vapor state as long as all of the refrigerant is used from the charging cylinder.
                        
            **Liquid charging can be accomplished by using:**
                        
            * A throttling valve (Figure below) to ensure the liquid vaporizes as it enters the suction line of the unit.
            * The gauge set as a throttling device and restrict liquid from flooding the compressor during charging.
                        
            #### Figure - Capillary Tube/Fixed Orifice System - Correct Charge
                        
            ![Capillary Tube/Fixed Orifice System](file:///android_asset/service_methods/img/img_charging_system.png?width=100)
                        
            Recharging should always be accomplished by using the nameplate charge. When this is not possible, charging using the subcooling method can be done using the following procedure. This method requires accurate gauges and a digital strapon temperature meter.
                        
             1. Operate system for 10 minutes to stabilize.
             2. Ensure that the unit has proper water and air flow and the air filter is clean.
             3. Attach gauges to discharge port and record the saturation temperature at this pressure using a pressure/ temperature chart for R410A.
             4. Measure the liquid line (LL) temperature (between aircoil and txv in heating and between coax and txv in cooling).
             5. Subtract the LL temperature from the saturation pressure to find the subcooling. Consult the unit's Operating Parameters table for appropriate values.
             6. If the subcooling is too low add 2-4 oz., or too high, remove 2-4 oz. Typical values are shown in the unit's Operating Parameters table.
                        
            Superheat can be calculated similarly. This method also requires accurate gauges and a digital strap-on thermometer. Operate system for 10 minutes to stabilize.
                        
            1. Ensure that the unit has proper water and air flow and the air filter is clean.
            2. Attach gauges to suction port and record the saturation temperature at this pressure using a pressure/temperature chart for R410A.
            3. Measure the suction line temperature just prior to entering the compressor.
            4. Subtract the saturation temperature from the suction temperature to find the superheat. Consult the unit's Operating Parameters table for appropriate values.
            5. If the superheat is too high then unit might still be undercharged. Txv’s will mask overcharging in the superheat value by closing off the txv port and reducing the refrigerant flow. Therefore superheat CANNOT be used to identify an overcharged unit. Typical values are shown in the unit's Operating Parameters table.
        """.trimIndent()
}
