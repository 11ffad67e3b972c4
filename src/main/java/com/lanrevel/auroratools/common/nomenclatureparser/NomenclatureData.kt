/*
 * Classifies a model-number string by testing it against an ordered table of whole-string regular
 * expressions, each paired with a unit object. NomenclatureData builds that table once per
 * instance. Reading its unit property runs the private lookup, which walks the table from the top
 * and stops at the first pattern that accepts the entire string. Before returning the winning unit
 * object, the lookup stores the model number on it, so the caller gets an object that already
 * carries the string it was matched from. When no pattern accepts the string, unit is null.
 */
package com.lanrevel.auroratools.common.nomenclatureparser

import com.lanrevel.auroratools.common.nomenclatureparser.unittypes.BaseUnit
import com.lanrevel.auroratools.common.nomenclatureparser.unittypes.Series3WaterToAir
import com.lanrevel.auroratools.common.nomenclatureparser.unittypes.Series5HighTempWaterToWater
import com.lanrevel.auroratools.common.nomenclatureparser.unittypes.Series5IndoorSplit
import com.lanrevel.auroratools.common.nomenclatureparser.unittypes.Series5OutdoorPackage
import com.lanrevel.auroratools.common.nomenclatureparser.unittypes.Series5OutdoorSplit
import com.lanrevel.auroratools.common.nomenclatureparser.unittypes.Series5WaterToAir
import com.lanrevel.auroratools.common.nomenclatureparser.unittypes.Series5WaterToWater
import com.lanrevel.auroratools.common.nomenclatureparser.unittypes.Series5WaterToWaterOptiHeat
import com.lanrevel.auroratools.common.nomenclatureparser.unittypes.Series7IndoorSplit
import com.lanrevel.auroratools.common.nomenclatureparser.unittypes.Series7WaterToAir
import com.lanrevel.auroratools.common.nomenclatureparser.unittypes.UnknownUnit

import timber.log.Timber

/**
 * The model number is fixed at construction and compared exactly as given, with no trimming, case
 * folding or separator removal. So 'LDV036A114CSL1AA' is recognised, while 'ldv036a114csl1aa'
 * matches nothing and yields a null unit. Every property initializer below runs for each new
 * instance. Each NomenclatureData therefore owns its own table, its own compiled patterns and its
 * own unit objects, and a modelNumber written into one instance's result does not reach the units
 * held by another instance.
 */
class NomenclatureData(private val modelNumber: String) {

    /**
     * Pairs one unit object with the pattern that identifies it. Both properties are read-only
     * references, but getUnitType mutates the unit object itself by writing the matched model
     * number into it, so a UnitTypeId is not a fixed value once a lookup has run. As a data class,
     * its equality, hashCode and toString draw on both the unit and the Regex. The lookup only
     * ever calls matches on the regex, so capturing groups inside a pattern are never read;
     * capturing and non-capturing groups behave the same here.
     */
    data class UnitTypeId(val unitType: BaseUnit, val regex: Regex)

    /**
     * Position in this list matters because getUnitType returns the first entry whose pattern
     * accepts the string. If two patterns could accept the same model number, the earlier one
     * always wins and the later one is never returned for that input. Each raw-string pattern is
     * compiled by toRegex while the instance is being created. Single-character classes such as
     * [L] act as literals. Alternation groups list the only accepted digit runs, so a size code
     * missing from a group fails that entry. Only some entries hold a dedicated unit subclass; the
     * rest wrap a label in UnknownUnit, which still counts as a match.
     */
    private val unitIds = listOf(
            UnitTypeId(
                    Series3WaterToAir("3 Series Water-to-Air"),
                    """^[L][D][HV](?:024|030|036|042|048|060|072).[1][01][4][CN][EST][LR][012][A][ABCN](?:-F|-P|-A)?$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("5 Series Air Coil"),
                    """^(?:SR)[A][A](?:026|036|048|060)[CU][1]$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("5 Series Air Handler"),
                    """^(?:SAH)(?:022|026|030|036|042|048|060|066).(?:00|05|10|15|20)[1][AC][R][1][S][1].(?:-F|-P)?$""".toRegex()
            ),UnitTypeId(
                    Series5IndoorSplit("5 Series Indoor Split"),
                    """^[N][DS][Z](?:022|026|030|036|038|042|048|049|060|064|070|072).[013][01][0][CN][N][N][0][ABCD][AN](?:-F|-P|-A)?$""".toRegex()
            ),UnitTypeId(
            Series5OutdoorPackage("5 Series Outdoor Package"),
                    """^[N][D][P](026|038|049|064|072).[1](00|05|08|10|15|20)[12][CN][BCDEFG][BS][2][ABCD][ABCN][26]([A])?(-A|-F|-P)?$""".toRegex()
            ),UnitTypeId(
                    Series5OutdoorSplit("5 Series Outdoor Split"),
                    """^[N][D][S](?:026|038|049|064|072).[1][0][ABC][CN][N][N][0][ABCD][AN](?:SS)?$""".toRegex()
            ),UnitTypeId(
                    Series5WaterToAir("5 Series Water-to-Air"),
                    """^[N][DS][HV](012|018|022|026|030|036|038|042|048|049|060|064|070|072).[01][01][01234][CN][BERST][LR][01][ABCDEFGH][ABCN](.)?(.)?$""".toRegex()
            ),UnitTypeId(
                    Series5WaterToWater("5 Series Water-to-Water"),
                    """^[N][S][W](018|025|040|050|060|075).[014][0123][HR][CLNS][CS][RS][0][ABCDS][AN]$""".toRegex()
            ),UnitTypeId(
                    Series5HighTempWaterToWater("5 Series High Temp Water-to-Water"),
                    """^(?:NHW)(?:084)[HR][1][8903][03][A][BT][A-Z][A-Z0-9][A-Z0-9]?.$""".toRegex()
            ),UnitTypeId(
                    Series5WaterToWaterOptiHeat("5 Series OptiHeat"),
                    """^[N][E][W](040|050|066).[1][0][HR][C][S][S][0][BD][AN](-A|-F|-P)?$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("7 Series - International"),
                    """^(?:NVK)[VH](?:009|012|015).[6][01][12][CN][TBESR][LR][01][JK][N].?.?$""".toRegex()
            ),UnitTypeId(
                    Series7WaterToAir("7 Series Water-to-Air"),
                    """^[N][V][HV](036|048|060).[1][01][12][CN][BERST][LR][01][JKLM][NC](-F|-P)?(RH)?$""".toRegex()
            ),UnitTypeId(
                    Series7IndoorSplit("7 Series Indoor Split"),
                    """^[N][V][Z](033|042|050).[1][01][0][CN][N][N][0][KM][N]$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Chillit Scroll Modular"),
                    """^(?:CCC|CCH|CCR)[AD][M](?:020|030|040|045|050|060|080).[345][NABCD][12345678B][B][S][13][B](?:1GS)[N][0][0][N][A-Z][A-Z0-9][A-Z0-9]?$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Com EKW Reverse Chiller"),
                    """^(?:EKW)(?:06|08|12|17)[HR][67][02][023456789ABCDEFGHJ](?:SS).$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Commercial Hydronic Heat Pump"),
                    """^(?:HS)(?:018|025|040|050|060|075)[HR][012345][0235][2][CN][N](?:SL).$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("E Series Indoor Split"),
                    """^(?:EZ)(?:024|030|035|036|040|047|048|058|066|072)[S][1][01][A][N][B](?:SS).$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("E Series Outdoor Split"),
                    """^(?:ES)(?:024|030|036)[S][1][A][N][AB](?:SS).$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("E Series Water-to-Water"),
                    """^(?:EW)(?:020|030|042|060)[HR][1234][02](?:SS).$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Envision 2 Chiller"),
                    """^(NXW)(096|108|120|140|180|210|240|360|540|600)[DR][3458][ABCDNP][EFP][0389ABC][N][N][A-Z][A-Z0-9][A-Z0-9]?.(-A|-F|-P)?$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Envision 2 Compact"),
                    """^(NB)[HV](009|012|015|018|024|026|030|036|038|042|048|049|060|064|070|072)[BEST][LR][02345][02BGMR][012346][CDNP][AB][BCENRSVW][467ACDEFGHJK][ABCDEFNP][0123][AB][1234][0123][A-Z0-9][A-Z0-9][A-Z0-9]?.(-A|-F|-P|-S)?$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Envision 2 Compact - International"),
                    """^(?:NBK)[VH](?:005|017|006|009|012|015)[TES][LR][67][02GRB][14][CDNP][AB][NRVB][AEF7][NACEFPBD][0123][AB][1234][0123][A-Z][A-Z0-9][A-Z0-9]?.$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Envision 30 Ton"),
                    """^[W](A5)[D][13TV](360).[ST][LR][345][AC][AEF][B][A][0678][CDNP][12][F][12][AB][2][A-Z0-9][A-Z0-9][A-Z0-9]?.(-P)?$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Envision A Coil"),
                    """^[N][HR](?:AC)(?:026|036|048|060)[CU]$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Envision Air Handler / OEM"),
                    """^(?:NAH|GAH)(?:022|026|030|036|042|048|060).(?:00|05|10|15|20)[01][1][HR](?:-F|-P|-A)?$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Envision Commercial .75-6 tons"),
                    """^(?:NS|ND)[VH](?:009|012|015|018|022|030|036|042|048|060|070|026|038|049|064|072)[TESBR][LR][02345][0235][0123][CN][AB][NGRB][NRVPB][24567][1234][A-Z][A-Z0-9][A-Z0-9]?..?$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Envision Commercial Indoor Split"),
                    """^(?:NS|ND)[Z](?:022|030|036|042|048|060|070|026|038|049|064|072)[A][02345][0235][24567][CN]...$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Envision Console & Low Sill"),
                    """^(LC|NC)[CESW](09|12|15|18)[LR][029][124567AEFG][12][CN][MN][BCDN][AB][12345678][A-Z0-9][A-Z0-9][A-Z0-9]?.(-A|-F|-P)?$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Envision Indoor Split"),
                    """^[N][DS][Z](?:026|038|049|064|072|022|030|036|042|048|060|070).[1][0134][A][CN]$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Envision NDW Water-to-Water Large"),
                    """^(?:NDW)(?:100|120|150|180)[R][013458][0389][AN][BT](?:SS).$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Envision NSKW Water-to-Water"),
                    """^(NSKW)(06|08|12|17)[HR][67][0235]([023456789AD])?[CN][CN][A-Z0-9][A-Z0-9][A-Z0-9]?.$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Envision Outdoor Split"),
                    """^[N][D][S](?:026|038|049|064|072)[ABCDEF][1][03][AB][CN]$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Envision Pool Heater"),
                    """^(?:AC)[-](?:0750|1050|1100|1250|1500|1750)[S][H][T][0][0].$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Envision Pool Heater x"),
                    """^(?:AC)[-](?:1050|1100|1250|1500|1750)[ABHJ]$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Envision Water-to-Air"),
                    """^[N][DS][HV](?:016|022|026|030|036|038|042|048|049|060|064|070|072).[19][01234][0123][CN][BERST][LR](?:AP)?$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Envision Water-to-Water Small"),
                    """^(?:NSW)(?:018|025|040|050|060|075).[01][0235][HR][CN][CN].?.?$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Envision XL 7-25 Ton"),
                    """^[N][LX][HV](080|095|120|160|180|240|300)[EST][LR][345][0][0ABCDE][CN][AB][BGNR][NPVW][023456789AEFG][1234][A-Z0-9][A-Z0-9][A-Z0-9]?.$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("E Series Water-to-Air"),
                    """^[E](?:024|030|035|036|040|047|048|058|060|066|072)[BEST][LR][01234][01][012][N][BN][D][4567S][S].$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("GeoSmart GS/GT Water-to-Air (19 Digit)"),
                    """^(?:GT|GS)(?:012|018|022|026|030|036|038|042|048|049|060|064|070|072)[TBRES][LR][1][01][01234][CNAB][S][01][5][B][L][A-Z][A-Z0-9][A-Z0-9]?.$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("GeoSmart Indoor Split - GST"),
                    """^[G][ST][Z](022|026|030|036|038|042|048|049|060|064|070|072)[S][1][0134][AB][CN][B](SL|SS).$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("GeoSmart Ultra"),
                    """^[Z][S](009|012|015|018|023|024|030|036|041|042|048|060|070)[EST][LR][02345][0235][01234][CN][AB][BGNR][BNRV][A][45678][BDNP][468][0123][A-Z0-9][A-Z0-9][A-Z0-9]?.$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("GeoSmart Water-to-Water Large"),
                    """^(?:HT)(?:100|120|150|180)[R][01345][8][NA][TB][A-Z][A-Z0-9][A-Z0-9]?.$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("GeoSmart Water-to-Water Small"),
                    """^(?:HS)(?:018|025|040|050|060|075)[RH][012345][01352][ABCD][CNLS][N](?:SL).$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("GeoStar Cypress"),
                    """^(?:11)[1].(?:038|049|064|072)[RT][LR][1][0235][12][CLNS][0][0][S][0]$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("GeoStar / OEM Cypress QT Series"),
                    """^[Q][T](038|049|064|072)[RT][LR][1][0235][12][CLNS][B][DL][S][S].$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("GeoStar / OEM Envision Large"),
                    """^(?:GX)(?:080|095|120|160|180|240|300)[TXES][LR][345][0][ABCDE][CN][AB][NGRB][N][A48][134][A-Z][A-Z0-9][A-Z0-9]?.$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("GeoStar / OEM Outdoor Split"),
                    """^[G][T][S](?:026|038|049|064|072).[1][03][AB][CN]$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("GeoStar / OEM Ultra"),
                    """^[Z][S](?:009|012|015|018|023|024|030|036|041|042|048|060|070)[EST][LR][02345][0235][0123][CN][AB][BGNR][BNRV][A4567][12345678][BDNP][012345678][0123][A-Z][A-Z0-9][A-Z0-9]?.$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("GeoStar Arbor Condo"),
                    """^(?:ZC)(?:018|023|031|041)[T][LR][02][02][0][CN][AB][N][N][2][14][N][01][0](?:SS).$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("GeoStar Aston / GeoSmart GS/GT Water-to-Air (16 Digit)"),
                    """^[G][ST](?:022|026|030|036|038|042|048|049|060|064|070|072)[TBESR][LR][01][012345][0123][CN][BS][LD][A-Z][A-Z0-9][A-Z0-9]?.$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("GeoStar Aston 5 Series Water-to-Water Small"),
                    """^(?:10)[5].(?:018|025|040|050|060|075)[A][HR][1][0235][0][CLNS][0][0][SABCD][0]$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("GeoStar Aston Indoor Split"),
                    """^(?:10)[3].(?:022|026|030|036|038|042|048|049|060|064|070|072)[A][A][1][0134][A][CN][0][0][ABCD][0]$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("GeoStar Aston Low Sill Console"),
                    """^(?:GCL)[CSW](?:09|12|15|18)[LR][029][1A][12][CN][N][N][BN][5678](?:SS).$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("GeoStar Aston Outdoor Package"),
                    """^(10)[7].(026|038|049|064|072)[BS][BCDEFG][1][ABCN][12][CN][2](00|05|08|10|15|20)[ABCD][26][A]$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("GeoStar Aston Outdoor Split"),
                    """^(10)[4].(026|038|049|064|072)[A][A][1][03][A][CN][ABC][0][ABCD][0]$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("GeoStar Aston Water-to-Water"),
                    """^[G][T][W](?:100|120|150|180)[R][013458][38][AN][BT][A-Z][A-Z0-9][A-Z0-9]?.$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("GeoStar Aston Water-to-Water (NEW)"),
                    """^(?:10)[6].(?:040|050|066)[A][HR][1][03][0][C][0][B][B][0]$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("GeoStar Aston(5 Series) Water-to-Air"),
                    """^(10)[12].(012|018|022|026|030|036|038|042|048|049|060|064|070|072)[BERST][LR][1][0134][01234][CN][0][01][ABCD][0]$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("GeoStar Envision 2 Compact"),
                    """^(?:GB)[HV](?:009|012|015|018|024|026|030|036|038|042|048|049|060|064|070|072)[EST][LR][02345][02BGR][01234][CDNP][AB][BNRV][A][ABDENP][0123][AB][1234][0123][A-Z][A-Z0-9][A-Z0-9]?.$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("GeoStar Envision Console"),
                    """^(?:GC)[CWSE](?:09|12|15|18|23)[LR][029][1A][12][CN][NM][NBCD][AB][45678][A-Z][A-Z0-9][A-Z0-9]?.$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("GeoStar Envision Indoor Split"),
                    """^[G][ST][Z](?:022|026|030|036|038|042|048|049|060|064|070|072)[S][02345][0235][2][CN][B][A-Z][A-Z0-9][A-Z0-9]?$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("GeoStar Magnolia / OEM Legend"),
                    """^(?:YS)(?:024|030|036|042|048|060|070)[EST][LR][1][0134][034][CN][B][D][S][S].$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("GeoStar Magnolia Plus Series"),
                    """^(?:12)[12].(?:024|030|036|042|048|060|072)[EST][LR][1][0134][4][CN][012][01][A][0](?:-P)?$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("GeoStar NEW Vapor Injection"),
                    """^(10)[6].(040|050|066)[A][HR][1][03][0][C][0][0][BD][0]$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("GeoStar Sycamore Water-to-Air"),
                    """^(14)[12].(036|048|060)[BERST][LR][1][01][12][CN][0][0][JKM][0](-S)?$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("GeoStar Water-to-Water Large"),
                    """^(GXW)(120|180|240|360|600)[R][345][ABCDP][EP][0389ABC][N][N][A-Z0-9][A-Z0-9][A-Z0-9]?.$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("HydroZone Relay Panel"),
                    """^(?:HZ)(?:04|08|12).[A9][NE][N]$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("JCI Base"),
                    """^(RB)[S][HV](006|009|012|015|018|024|030|036|041|042|048|060|070)[EST][LR][023459][0][014][CN][AB][N][BCNRVW][4567AZ][12345678][BDNP][01234567][0123][A-Z0-9][A-Z0-9][A-Z0-9]?.$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("JCI Console"),
                    """^(RC)[CESW](09|12|15|18)[LR][029][124567AZ][12][CN][MN][BCDN][AB][145678][A-Z][A-Z0-9][A-Z0-9]?.$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("JCI Envision 2 Compact"),
                    """^(RK)[ST][HV](009|012|015|018|024|026|030|036|038|042|048|049|060|064|070|072)[EST][LR][02345][0235][01234][CN][AB][BGNR][BCNRVW][45678ABZ][12345678][BDNP][01234567][0123][A-Z0-9][A-Z0-9][A-Z0-9]?.$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("JCI Envision Large"),
                    """^(?:RLL|RLX)[HV](?:080|095|120|160|180|240|300)[EST][LR][345][0][ABCDE][CN][AB][BGNR][NVWP][AZ45678903][1234][A-Z][A-Z0-9][A-Z0-9]?.$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("JCI Envision Water-to-Air"),
                    """^(?:RJS|RJT)[HV](?:009|012|015|018|022|026|030|036|038|042|048|049|060|064|070|072)[BERST][LR][02345][0235][0123][CN][AB][BGNR][BNPRV][24567][1234](?:QP|SF|SG|SS).$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("JCI Low Sill Console"),
                    """^(?:RCL)[CWSXEF](?:09|12|15|18)[LR][029][124567AZ][12][CN][N][N][AB][45678](?:SS|Q2).$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("JCI Military"),
                    """^(?:RM)[S][V](?:018|023|029)[T][LR][0][01][0][CN][AB][N][F][2][14][N][0123][0](?:SS).$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("JCI RW Water-to-Water Large"),
                    """^(?:RWXW)(?:096|108|120|140|180|210|240|360|540|600)[CR][3458][ABCDP][EFP][0389ABC][N][N][A-Z][A-Z0-9][A-Z0-9]?.$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("JCI Ultra"),
                    """^(?:RG)[S][HV](?:009|012|015|018|023|024|030|036|041|042|048|060|070)[EST][LR][02345][0235][01234][CN][AB][BGNR][BNRV][AEFZ234567890][12345678][BDNP][01234567][0123][A-Z][A-Z0-9][A-Z0-9]?.$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("JCI Water-to-Water Small"),
                    """^(?:RHSW)(?:018|025|040|050|060|075)[HR][02345][0235][023456789A][CN][CN](?:SS).$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Legend"),
                    """^[L][S][HV](?:024|030|036|042|048|060|070).[1][0134][034][CN][EST][LR]$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("NEKW Series"),
                    """^(?:NEKW)(?:12|16)[HR][6][03][B][C][C](?:SS).$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("NK Series"),
                    """^(?:NK)[CEFS](?:02|03|04|05)[LR][6][1A][12][CN][MN][N][AB][5678](?:SS).$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("NKW Series"),
                    """^(?:NKW)(?:020|025|030|035|045|050|060|090|130|150)[CDHR][7][ABCDP][EFP][0389AB][N][N][A-Z][A-Z0-9][A-Z0-9]?.$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Northern Leader"),
                    """^(?:NTV)(?:024).[1][1][0][CN][LR][T][X]$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("OEM 3 Series"),
                    """^(?:YT)(?:024|030|036|042|048|060|072)[EST][LR][1][01][4][CN][S][01][02][N][B](?:SS).$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("OEM 7 Series"),
                    """^(?:VI)(?:036|048|060)[BERST][LR][1][01][12][CN][JK][0][5][B][L](?:SS).$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("OEM A Coil"),
                    """^[G][HR](?:AC)(?:026|036|048|060)[CU]$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("OEM Envision Water-to-Water Small"),
                    """^(?:GSW)(?:018|025|040|050|060|075)[HR][012345][0235][2A][CN][N][A-Z][A-Z0-9][A-Z0-9]?.$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("OEM Indoor Split"),
                    """^[G][ST][Z](?:022|026|030|036|038|042|048|049|060|064|070|072)[S][1][0134][L][CN][B][A-Z][A-Z0-9][A-Z0-9]?.$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("OEM Vapor Injection"),
                    """^(?:HE)(?:040|050|066)[HR][1][03][B][C][N](?:SL).$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Pool Heater - My Blue"),
                    """^(?:MBP).(?:075|100|125|135|150|175).(?:HT00A)?$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Premier"),
                    """^[P](?:010|013|019|022|028|034|040|046|056|066|084)[BTES][LR][01234][012][012][CN][AB][D][4567S][S].$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Premier AT"),
                    """^[A][T][HV](010|013|015|016|019|022|028|034|039|040|045|046|048|056|057|058|064|066|070).[013679][012][0123][CN][LR][BEST]([X])?$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Premier AT Water-to-Water"),
                    """^(ATW)(013).[1][012].[CN][PS][C][X]$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Premier Split"),
                    """^[P](?:019|022|034|046|056)[D][1][01][CN][AB](?:SS).$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Premier Water-to-Water"),
                    """^[P](?:034|056)[W][1][01][CN][CNV][A][AB](?:SS).$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("SKW Series"),
                    """^(?:SKW)(?:120|360|600)[R][48][ABCDE][EP][0389ABC][N][N][A-Z][A-Z0-9][A-Z0-9]?.(?:-F|-P|-A)?$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Spectra"),
                    """^(?:SX)[HV](?:010|013|016|019|024|030|036|042|048|058|068|095)[ABC][02345][01][01][CN][LR][BEST].?$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Synergy 3"),
                    """^(?:RT)[V](?:046|056|066).[1][01][0][CN][L][T]$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Synergy 3D Old"),
                    """^(SDV)(038|049|064|072).[1][0235][12][CLNS][RT][LR](AP|QW)?$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Synergy3D New"),
                    """^[S][D][V](?:038|049|064|072).[1][0235][12][CLNS][RT][LR][01][S][AN](?:-F|-P|-A)?$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Trane / American Standard Indoor Split"),
                    """^(A1GN|A2GN|T1GN|T2GN)(022|026|030|036|038|040|042|048|049|060|064|072)[N][N][R][1][0134][CN][N].(-A|-F|-P)?$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Trane 3 Series (American Standard)"),
                    """^(A2GC|T2GC)(024|030|036|042|048|060|072)[EST][LR][R][1][0134][ABCN][014].$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Trane 5 Series Outdoor Split (American Standard)"),
                    """^(A2GE|T2GE)(026|038|049|064|072)[N][N][R][1][03][CN][ABN].$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Trane 5 Series Water-to-Air / American Standard"),
                    """^[TA][12][G][X](?:012|016|018|022|026|030|036|038|040|042|048|049|060|064|070|072)[TBESR][LR][R][19][0134][CNAB][01234].$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Trane 7 Series (American Standard)"),
                    """^(?:TVGX|AVGX)(?:036|048|060)[BERST][LR][1][01][CN][12][JK].$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Trane A Coil (American Standard)"),
                    """^(?:TGCX|AGCX)[CU][HR](?:026|036|048|060)[A][M][A].(?:XX)$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Trane Air Handler (American Standard)"),
                    """^(?:TGA|AGA)(?:22|26|30|36|42|48|60)[HR](?:00|05|10|15|20)[01][1][1][M][S][A]$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Trane Legend"),
                    """^(?:T1GC)(?:024|030|036|042|048|060|070)[EST][LR][R][1][0134][CN][034].$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Trane Synergy 3D (American Standard)"),
                    """^(A2GY|T2GY)(038|049|064|072)[RT][LR][R][1][0235][CLNS][12].$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Trane Vapor Injection (American Standard)"),
                    """^(?:T1GH|A1GH)(?:040|050|066)[N][N][HR][1][03][C][N].(?:-F|-P|-A)?$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Trane Water-to-Water Large(NDW) (American Standard)"),
                    """^(?:T2GW|A2GW)(?:100|120|150|180)[TR][N][R][1][03][B][N].$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Trane Water-to-Water Small (American Standard)"),
                    """^(A1GW|T1GW)(018|025|040|050|060|075)[N][N][HR][1][0235][CLNS][ABCDN].$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Versatec Base - International"),
                    """^(UBK|ZBK)[HV](002|003|005|006|007|009|010|012|015|017)[EST][LR][67][0][146][CDNP][AB][BNRV][AEF][BDNP][0123][AB][34][0123][A-Z0-9][A-Z0-9][A-Z0-9]?.$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Versatec Base / Compact (WF & GeoStar Arbor)"),
                    """^(UB|ZB)[HV](006|009|012|015|018|024|030|036|041|042|048|060|070)[EST][LR][023459][0BGR][0146][CDNP][AB][BCENRSVW][23467AEF][BDNP][0123][AB][1234][0123][A-Z0-9][A-Z0-9][A-Z0-9]?.(-A|-F|-P)?$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Versatec Compact"),
                    """^(?:VLC)(?:09|12|18)[R][ES][02][1][CN][BN](?:SS).$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Versatec Console"),
                    """^[C][CESW](?:07|09|12|15|18)[LR][02][124567][12][CN][MN][CDN][BN](?:SS).$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Versatec Packaged Rooftop"),
                    """^(?:UR)[SDT](?:036|048|060|070|038|049|064|072|096|120|144|180|181|240|300|360)[BS][034][0GRB][145][DP][AB][NFRVMB](?:000)[SABCEFGH][ABEFGH][NSCDEFGHJKM][ABCD][34][24][N][A-Z][A-Z0-9][A-Z0-9]?.(?:-F|-P)?$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Versatec Ultra"),
                    """^[U][S][HV](009|012|015|018|023|024|030|036|041|042|048|060|070)[EST][LR][02345][0235][01234][CN][AB][BGNR][BCENRSVW][023456789AEF][12345678][BDNP][01234567][0123][A-Z][A-Z0-9][A-Z0-9]?.$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Versatec Ultra Condo"),
                    """^(?:UC)[V](?:018|023|031|041)[T][LR][02][02][0][CN][AB][N][N][2][14][N][01][0](?:SS).$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Versatec Ultra Military"),
                    """^(?:UM)[V](?:018|023|029)[T][LR][0][01][01][CN][AB][N][F][24][14][N][0123][0](?:SS).$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Versatec Ultra Single Hydronic"),
                    """^[N][S][W](?:018|025|040|050|060|075)[HR][02345][0235][023456789A][CN][CN](?:SS).$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Versatec Variable Speed"),
                    """^(UV)[HV](036|048|060|072|120|180)[EST][LR][034][0268][15][CDNP][AB][EFNRVW][AEF][BDN][0123][2AB][34][0123][A-Z0-9][A-Z0-9][A-Z0-9]?.(-A|-F|-P)?$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Versatec Variable Speed International"),
                    """^(UV)[K][HV](009|012|015|017|036|048|060|072|180)[EST][LR][0268][034][15][CDNP][AB][FNRV][AEF][DN][0123][AB][34][0123][A-Z0-9][A-Z0-9][A-Z0-9]?.(-A|-F|-P)?$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Versatec Water-to-Air (3/4 to 6ton)"),
                    """^[V][LX][HV](?:009|012|015|018|024|030|036|042|048|058|070).[01234][01][01][CN][FLMR][EST][124567][NS](?:SA)$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Versatec Water-to-Air (7-23ton)"),
                    """^[V][LX](?:080|095|120|180|240|275)[EST][LR][245][01][01][BN][AB][03456789][S][S].$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("Versatec Water-to-Water"),
                    """^[V][LX](?:036|060|080|120)[W][023456][CN][CDN][P][AB][S][S].$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("WC Modular Scroll Chiller"),
                    """^(?:WCH|WCR)[D][M](?:020|030|040|050|060|070|080).[345][NA][ABC56][B][S][13][B](?:1FS|1FV|1FP|4GC|4GM|4GX|4GW|6GC|6GM|6GX|6GW)[N][0][0][N][A-Z][A-Z0-9][A-Z0-9]?$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("WX Series"),
                    """^(WXH|WXV)(009|012|019|025|031|033|036|041|049|059).[12][012349][01][NS](.)?$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("York 3 Series"),
                    """^(?:YLF)[T](?:024|030|036|042|048|060|072)[EST][LR][1][0134][4][CN][012][01][A].$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("York 5 Series"),
                    """^(?:YAF)[DST](?:012|018|022|026|030|036|038|042|048|049|060|064|070|072)[BERST][LR][1][0134][01234][CN][A][01][ABCD].$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("York 5 Series Indoor Split"),
                    """^(YAZ)[ST](022|026|030|036|038|042|048|049|060|064|070|072)[A][A][1][0134][A][CN][A][0][AD].$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("York 5 Series Outdoor Split"),
                    """^(?:YAS)[T](?:026|038|049|064|072)[AN][A][1][03][A][CN][ABC][0][A].$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("York 7 Series"),
                    """^(?:YAF)[V](?:036|048|060)[BERST][LR][1][01][12][CN][A][0][JK].$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("York Affinity A Coil"),
                    """^[Y][HR](?:AC)(?:026|036|048|060)[CU]$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("York Affinity Water-to-Water Small (NSW)"),
                    """^(?:YAW)[S](?:018|025|040|050|060|075)[A][HR][01235][0235][A][CNLS][A][0][ABCDS].$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("York Air Handler"),
                    """^(?:YAH)(?:022|026|030|036|042|048|060).(?:00|05|10|15|20)[01][1][HR]$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("York Base"),
                    """^(?:YB)[S][HV](?:006|009|012|015|018|024|030|036|041|042|048|060|070)[EST][LR][023459][0][014][CN][AB][N][BNRV][A][5678][BDNP][01234567][0123](?:SS).$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("York Base 50hz"),
                    """^(YBK)[S][HV](002|005|006|007|009|012|015|018|024|030|036|041|042|048|060|070)[EST][LR][0234569][0][014][CN][AB][N][BNRV][AE][5678][BDNP][01234567][0123][A-Z][A-Z0-9][A-Z0-9]?.$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("York Commercial Hydronic Heat Pump"),
                    """^(?:YHTW)(?:100|120|150|180)[R][0345][03][8][BT][N](?:SS).$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("York Condo"),
                    """^(?:YF)[V](?:018|023|031|041)[T][LR][02][02][0][CN][AB][N][N][2][14][N][01][0](?:SS).$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("York Envision 2 Compact"),
                    """^(?:YK)[ST][HV](?:009|012|015|018|024|026|030|036|038|042|048|049|060|064|070|072)[EST][LR][02345][0235][01234][CN][AB][BGNR][BNRV][A][5678][BDNP][01234567][0123](?:SS).$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("York Envision Console"),
                    """^(?:YC)[CESW](?:09|12|15|18)[LR][029][12A][12][CN][MN][BCDN][ABN][5678](?:SS).$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("York Envision Large 7-25 ton"),
                    """^(?:YL)[LX][HV](?:080|095|120|160|180|240|300)[EST][LR][345][0][ABCDE][CN][AB][NGRB][NV][A4][234][A-Z][A-Z0-9][A-Z0-9]?.$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("York Low Sill Console"),
                    """^(?:YCL)[CSW](?:09|12|15|18)[LR][029][1A][12][CN][N][N][AB][5678](?:SS).$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("York NDW Water-to-Water Large (NDW)"),
                    """^(?:YAW)[T](?:100|120|150|180)[BT][R][1][03][A][A][A][0][F].$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("York Outdoor Package"),
                    """^(YAP)[T](026|038|049|064|072)[BS][BCDEFG][1][ABCN][12][CN][D](00|05|08|10|15|20)[ABCD][26][A].$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("York Synergy"),
                    """^(?:YAC)[T](?:038|049|064|072)[RT][LR][1][0235][12][CLNS][A][0][S].$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("York Ultra"),
                    """^(?:YG)[S][HV](?:009|012|015|018|023|024|030|036|041|042|048|060|070)[EST][LR][02345][0235][01234][CN][AB][BGNR][BGNRV][A][5678][BDNP][01234567][0123](?:SS).$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("York Vapor Injection"),
                    """^(?:YAW)[E](?:040|050|066)[A][HR][1][03][A][C][A][0][B].$""".toRegex()
            ),UnitTypeId(
                    UnknownUnit("York Water-to-Water Small"),
                    """^(YHSW)(018|025|040|050|060|075)[HR][02345][0235][A][CN][CN][A-Z0-9][A-Z0-9][A-Z0-9]?.$""".toRegex()
            )
    )

    /**
     * Scans unitIds in list order, testing the stored model number against each pattern until one
     * accepts it. For example, 'LDV036A114CSL1AA' meets the first entry as follows: L, D and V
     * fill the three opening classes, 036 fills the size group, A is taken by the wildcard dot,
     * then 1, 1, 4, C, S, L, 1, A and A each fill one class, with the optional dash suffix absent.
     * The Series3WaterToAir object is returned after a single comparison. The cost grows with the
     * position of the matching entry, and a string that matches nothing is compared against every
     * entry before null comes back.
     */
    private fun getUnitType(): UnitTypeId? {
        // Sends a debug message through Timber on every lookup. The unit getter calls this
        // function on each read, so repeated reads of unit produce repeated log lines as well as
        // repeated scans.
        Timber.d("Getting unit type")
        // The return inside this lambda is a non-local return: forEach is inline, so the return
        // leaves getUnitType itself at the first match instead of moving on to the next element.
        // Inside a non-inline lambda a bare return would not compile. Switching to such an
        // iteration helper would therefore need a labelled return, and the scan would no longer
        // stop at the first hit.
        unitIds.forEach {
            // Regex.matches requires the pattern to consume the whole input, so the ^ and $
            // anchors in each pattern do not change the outcome; a pattern that fits only a prefix
            // of the model number does not count. For example, 'LDV036A114CSL1AA-P' passes the
            // first entry through its optional suffix group, but 'LDV036A114CSL1AA-X' fails it.
            // Wildcard dots accept any single character except a line terminator, so those
            // positions are not limited to letters or digits. Matching is case-sensitive, and
            // every letter in every class is uppercase.
            if (it.regex.matches(modelNumber)) {
                // The model number is written into the unit object held in the table before that
                // object leaves, so the caller receives a unit already carrying its source string.
                // The returned object is the same instance stored in unitIds. Every read of unit
                // on this NomenclatureData therefore returns that very object, and each read
                // rewrites its modelNumber with the identical value. Only the winning entry's unit
                // is touched here; units of entries that were skipped or not reached are left
                // unchanged by this method.
                it.unitType.modelNumber = modelNumber
                // Returns the whole pair, regex included; the unit getter is the only caller here,
                // and it keeps just the unit. As an example, 'NDS026A10ACNN0AA' fails the first
                // five entries. The first entry needs a leading L, the next two need a leading S,
                // the fourth needs Z as its third character and the fifth needs P there. The sixth
                // entry then accepts it: N, D, S, the code 026, A for the dot, then 1, 0, A, C, N,
                // N, 0, A and A. Its Series5OutdoorSplit object comes back after six comparisons,
                // and the same string with SS appended takes the same path.
                return it
            }
        }

        // Reached only after every entry has been tried without a match. Every pattern begins with
        // a required uppercase letter or digit. An empty string therefore always ends here, and so
        // does a lowercase string such as 'ldv036a114csl1aa', whose leading 'l' fails the first
        // class of every entry.
        return null
    }

    /**
     * Computed on every read rather than cached. Each access runs the full getUnitType scan again,
     * logs again and rewrites the model number on the matched unit. Because the table and its unit
     * objects are built once per NomenclatureData, consecutive reads still return the same object
     * for the same instance. A caller that needs the unit several times can read it once into a
     * local value to run the scan only once.
     */
    val unit: BaseUnit? get() {
        // Holds the matched pair or null; the regex half of the pair is dropped once this getter
        // returns.
        val unitTypeId = getUnitType()

        // A non-null pair always carries a unit, because UnitTypeId.unitType is declared as a
        // non-null BaseUnit. An entry wrapping UnknownUnit therefore still produces a non-null
        // result here. Callers cannot use null to tell the dedicated subclasses apart from
        // UnknownUnit entries; they have to check the type of the returned object instead.
        if (unitTypeId != null) {
            // Returns the unit object from this instance's table itself, already stamped with the
            // model number by getUnitType.
            return unitTypeId.unitType
        }

        // Null means only that no pattern accepted the string, as with an empty or lowercase model
        // number. Together with the branch above, this getter gives the same result as
        // getUnitType()?.unitType.
        return null
    }

}
