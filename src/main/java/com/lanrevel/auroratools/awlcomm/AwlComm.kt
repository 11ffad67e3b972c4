package com.lanrevel.auroratools.awlcomm

import android.net.Network
import android.net.Uri
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lanrevel.auroratools.AuroraToolsApplication
import com.lanrevel.auroratools.awlcomm.data.AuroraDevice
import com.lanrevel.auroratools.awlcomm.registers.RegBitRange
import com.lanrevel.auroratools.awlcomm.registers.RegGeneric
import com.lanrevel.auroratools.common.NetworkRoutingUtils
import com.lanrevel.auroratools.common.WifiUtils
import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.Proxy
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.Dispatcher
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import ru.gildor.coroutines.okhttp.await
import splitties.init.appCtx
import timber.log.Timber
import kotlinx.coroutines.delay

/**
 * This singleton does the work of communicating with an AWL.
 */
object AwlComm {

    private var requestId = 0

    @Synchronized
    private fun getRequestId(): Int {
        // Ids cycle 1..99 and then wrap to 1. The first id is 1. @Synchronized keeps concurrent
        // callers from getting the same id.
        if (requestId == 99) {
            requestId = 1
        } else {
            requestId += 1
        }
        return requestId
    }

    private val accDefaultHttpUrlBuilder
        get() = (appCtx as AuroraToolsApplication).accHttpUrlBuilder

    private var okHttpClient: OkHttpClient = getBaseOkHttpClient()

    fun updateWifiNetwork(network: Network) {
        rebuildOkHttpClient(network)
    }

    /**
     * Handles web requests to the AWL (e.g., config.cgi and scan2.cgi) which use query parameter
     * text to specify the web request.
     * [path]: The web request path (e.g. config.cgi or scan2.cgi)
     * [args]: The query parameters (text) for the web request,
     * Returns the request response string body, or null if the request was unsuccessful
     */
    private suspend fun doAidLinkWebGet(path: String, args: Map<String, String> = emptyMap()): String? {
        val url = accDefaultHttpUrlBuilder
            .apply { addPathSegment(path) }
            .also { args.forEach { (name, value) -> it.addQueryParameter(name, value) } }
            .build()

        val request =
            Request.Builder()
                .url(url)
                .build()

        Timber.d("Request (GET): ${request.url}")

        // The body is read before the response is closed by use. A non-successful status gives
        // null instead of throwing.
        okHttpClient.newCall(request).execute().use { response ->
            return if (response.isSuccessful) {
                response.body?.string()
            } else {
                null
            }
        }
    }

    private fun doAidLinkWebPost(path: String, args: Map<String, String> = emptyMap()): String? {
        val url = accDefaultHttpUrlBuilder
            .apply { addPathSegment(path) }
            .build()

        // Names and values are form-encoded by FormBody. A non-successful status gives null.
        val requestBody = FormBody.Builder()
            .also { builder ->
                args.forEach { (name, value) -> builder.add(name, value) }
            }
            .build()

        val request =
            Request.Builder()
                .url(url)
                .post(requestBody)
                .build()

        Timber.d("Request (POST): ${request.url}")

        okHttpClient.newCall(request).execute().use { response ->
            return if (response.isSuccessful) {
                response.body?.string()
            } else {
                null
            }
        }
    }

    /**
     * Handles register read and write requests sent through request.cgi.
     * [command]: The AIDLink command (e.g. getregsm)
     * [args]: additional query parameters which will usually be the register read or write string.
     * [readTimeoutMs]: optional to override the default read timeout (1s)
     * Returns the parsed response, or null if the request was unsuccessful
     */
    private suspend fun doAidLinkRegisterRequest(
        auroraDevice: AuroraDevice,
        command: String,
        args: Map<String, String>,
        readTimeoutMs: Long? = null,
        srcList: ReqSrcTagMutableList = emptyReqSrcTagList()
    ): AidLinkResponseData? {

        val requestId = getRequestId().toString()

        // The 'regs' query parameter value is added without encoding;
        // all other query parameters are encoded normally.
        val url = accDefaultHttpUrlBuilder.apply {
            // Any name matching REGS, in any letter case, is added with addEncodedQueryParameter.
            // Commas and other separators in the register string are then sent as written instead
            // of being percent-escaped the way addQueryParameter would escape them.
            addPathSegment(REQUEST_CGI)
            addQueryParameter(CMD, command)
            addQueryParameter(ID, requestId)
            addQueryParameter(SET, "1")
            addQueryParameter(ADDR, auroraDevice.address.toString())
            args.forEach { (name, value) ->
                when (name.lowercase(Locale.ROOT)) {
                    REGS.lowercase(Locale.ROOT) -> {
                        // this adds the query parameter without encoding the value
                        addEncodedQueryParameter(name, value)
                    }
                    else -> {
                        addQueryParameter(name, value)
                    }
                }
            }
        }.build()

        val request =
            Request.Builder()
                .url(url)
                .build()
        // If we need to specify a different timeout for a specific request...
        val customOkHttpClient =
            readTimeoutMs?.let { okHttpClient.newBuilder().readTimeout(it, TimeUnit.MILLISECONDS).build() }
        // Call the overall client if the override timeout isn't specified for this particular request...
            ?: okHttpClient

        customOkHttpClient.newCall(request).await().use { response ->
            val requestId2 = requestId.padStart(2, '0')
            Timber.d("Req  ($requestId2)|$command|${srcList}|: ${request.url}")

            if (!response.isSuccessful) {
                return null
            }

            // The body is form-encoded text, so it is appended after "?" on a dummy URI to let Uri
            // split it into err and values. A null body becomes the text "null", which has neither
            // parameter, so both fall back to an empty string.
            val parsedResponse = Uri.parse("${request.url.scheme}://${request.url.host}?${response.body?.string()}")
            val error = parsedResponse.getQueryParameter(ERR) ?: ""
            // use all the values in the 'values' parameter as-is. Particular per-register value
            // parsing happens above this level in the individual callers of this function.
            val values = parsedResponse.getQueryParameter(VALUES) ?: ""

            // A non-blank error always throws here, so any AidLinkResponseData this function
            // returns has a blank error.
            if (error.isNotBlank()) {
                // We've got an error from the AIDLink or AWL firmware. Depending on its contents
                // throw the appropriate exception type.
                when {
                    error == AUTHENTICATION_ERROR -> {
                        throw AidLinkAuthenticationException("Not authenticated. $srcList")
                    }
                    // The whole error must match, e.g. "Exception 2". Text such as "Modbus
                    // Exception 2" falls through to AidLinkRequestException.
                    Regex("""Exception\s\d+""").matches(error) -> {
                        throw ModbusException("Modbus Exception: $error | $srcList | Request: ${request.url}")
                    }
                    else -> {
                        throw AidLinkRequestException("AIDLink Request Exception: $error | $srcList | Request: ${request.url}")
                    }
                }
            }
            val data = AidLinkResponseData(error, values)
            Timber.d("Resp ($requestId2)|$command|$srcList|: $data")
            return data
        }

    }

    /**
     * error is always blank in instances returned by doAidLinkRegisterRequest. values is the raw
     * text and is left for callers to parse.
     */
    private data class AidLinkResponseData(val error: String, val values: String)

    private const val REQUEST_CGI = "request.cgi"
    private const val CMD = "cmd"
    private const val ID = "id"
    private const val SET = "set"
    private const val ADDR = "addr"
    private const val REGS = "regs"
    private const val ERR = "err"
    private const val VALUES = "values"

    private const val AUTHENTICATION_ERROR = "Unauthorized"

    object AbcConnection {
        const val AWL_ABC = "1"
        const val NO_ABC = "2"
        const val PRE_AWL_ABC = "3"
        const val INIT_STATE = "5"
    }

    // Reads register 401 of the AWL to check whether an ABC is connected.
    private suspend fun getIsAbcConnectedSync(srcList: ReqSrcTagMutableList = emptyReqSrcTagList()): Boolean {
        // Only the exact values AWL_ABC or PRE_AWL_ABC count as connected. NO_ABC, INIT_STATE,
        // anything else, and a null response give false. Exceptions propagate to the caller.
        return doAidLinkRegisterRequest(AuroraDevice.AWL, "getregsm", mapOf(REGS to "401"), srcList = srcList).let { response ->
            when {
                response != null -> {
                    when {
                        response.error.isNotBlank() -> false
                        else -> {
                            (response.values == AbcConnection.AWL_ABC || response.values == AbcConnection.PRE_AWL_ABC)
                        }
                    }
                }
                else -> false
            }
        }
    }

    suspend fun fetchRegisters(regReadReq: RegisterReadRequest): AidLinkResponse {
        // Set aidLinkResponse to default for error case 1
        var aidLinkResponse: AidLinkResponse = AidLinkResponse(null, null)

        // Short-circuit if ACC or AWL-Device are not reachable.
        // -- (Error case 1: return valueless response).
        if (!WifiUtils.isAidLinkConnected()) {
            Timber.d("ACC not connected. Aborting fetch")
            return aidLinkResponse
        }
        if (regReadReq.doAbcInfoCheck && regReadReq.abc == null) {
            Timber.d("ABC Info not initialized. Aborting fetch")
            // -- (Error case 1: return valueless response).
            return aidLinkResponse
        }

        // If regReadReq.retryAttempts is negative, no attempt is made.
        // Add +1 to capture the initial attempt number.
        ((0..regReadReq.retryAttempts)).forEach { attemptNumber ->
            // Delay by the retry duration and announce the retry attempt if applicable.
            if (attemptNumber > 0) {
                delay(regReadReq.retryDelayMs)
                Timber.w("Register read retry attempt #$attemptNumber ${regReadReq.srcList}")
            }

            // For this iteration and retry attempt, request all register data.
            try {
                // A null result (HTTP failure, or an error or empty values) is retried without
                // recording anything. If every attempt is null, the response has neither exception
                // nor data.
                getRegisterValuesSync(regReadReq)?.let { returnedData ->
                    aidLinkResponse = AidLinkResponse(null, returnedData)
                    // Once we have a complete set of register read response, stop iterating
                    return aidLinkResponse
                }
            } catch (e: Exception) {
                // If a known exception is thrown, log the error,
                // and make a note of the request context for correlation.
                FirebaseCrashlytics.getInstance().log(regReadReq.srcList.toString())

                // On attempts before the last, listed exceptions only leave a Crashlytics log
                // line. Any other type is rethrown on the first attempt.
                when (e) {
                    is ModbusException,
                    is AidLinkRequestException,
                    is AidLinkResponseParseException,
                    is UninitializedPropertyAccessException -> {
                        // allow the loop to iterate to the next retry attempt.
                        // On the last attempt, log and report the exception.
                        if (attemptNumber == regReadReq.retryAttempts) {
                            // -- (Error case 2: Capture any exception
                            Timber.e("Caught $e while attempting to fetch from ACC ${regReadReq.srcList}")
                            FirebaseCrashlytics.getInstance().recordException(e)
                            aidLinkResponse = AidLinkResponse(e, null)
                            return aidLinkResponse
                        }
                    }
                    is ConnectException,
                    is IOException,
                    is InterruptedIOException,
                    is SocketTimeoutException,
                    is SocketException -> {
                        // allow the loop to iterate to the next retry attempt.
                        // Make sure to do extra work on the last retry before stopping
                        if (attemptNumber == regReadReq.retryAttempts) {
                            // -- (Error case 2: Capture any exception
                            val msg =
                                "Caught $e while attempting to fetch from ACC ${regReadReq.srcList}"
                            Timber.e(msg)
                            aidLinkResponse = AidLinkResponse(e, null)
                            return aidLinkResponse
                        }
                    }
                    else -> {
                        // for any other unexpected errors being thrown (read: not caught),
                        // throw again for Crashlytics to capture and handle it.
                        throw e
                    }
                }
            }
        }
        return aidLinkResponse
    }

    suspend fun fetchIsAbcCommunicating(srcList: ReqSrcTagMutableList = emptyReqSrcTagList()): Boolean {
        // default to "ABC not communicating"
        var isAbcCommunicating = false

        // -- (Error case 1: return isAbcCommunicating == false).
        if (!WifiUtils.isAidLinkConnected()) {
            Timber.d("ACC not connected. Aborting ABC Comm fetch.")
            return isAbcCommunicating
        }

        // Retry attempts are fixed at 5.
        val retryAttempts =  5
        val retryDelayMs = 200L

        // Add +1 to capture the inital attempt number.
        ((0..retryAttempts)).forEach { attemptNumber ->
            // Delay by the retry duration and announce the retry attempt if applicable.
            if (attemptNumber > 0) {
                delay(retryDelayMs)
                Timber.w("Register read retry attempt #$attemptNumber ${srcList}")
            }

            // For this iteration and retry attempt, request the connection status.
            try {
                Timber.d("Fetching ABC info (ABC Connection Status)")
                isAbcCommunicating = getIsAbcConnectedSync(srcList)
                // Once we have a response, stop iterating
                return isAbcCommunicating
            } catch (e: Exception) {
                // If a known exception is thrown, log the error,
                // and make a note of the request context for correlation.
                FirebaseCrashlytics.getInstance().log(srcList.toString())

                when (e) {
                    is ConnectException,
                    is IOException,
                    is InterruptedIOException,
                    is SocketTimeoutException,
                    is SocketException,
                    is ModbusException,
                    is AidLinkRequestException -> {
                        // allow the loop to iterate to the next retry attempt.
                        // Make sure to do extra work on the last retry before stopping

                        if (attemptNumber == retryAttempts) {
                            // (Error case 2: Return isAbcCommunicating == false.

                            val msg = "Caught $e while attempting to fetch ABC info (ABC Connection Status)"
                            Timber.e(msg)
                            FirebaseCrashlytics.getInstance().recordException(e)
                            // This ends only the last loop iteration, so the loop finishes and
                            // false is returned.
                            return@forEach
                        }
                    }
                    else -> {
                        // for any other unexpected errors being thrown (read: not caught),
                        // throw again for Crashlytics to capture and handle it.
                        throw e
                    }
                }

            }
        }

        return isAbcCommunicating
    }

    private suspend fun doAbcInfoFetch(
        registers: List<RegGeneric>,
        abc: Abc? = null,
        srcList: ReqSrcTagMutableList = emptyReqSrcTagList()
    ): AbcRegisters? {
        // An empty register list gives null without a request. Otherwise this either returns data
        // or throws.
        if (registers.isEmpty()) {
            return null
        }
        try {
            val request = RegisterReadRequest(
                registers,
                abc = abc,
                doAbcInfoCheck = false,
                retryAttempts = 5,
                retryDelayMs = 200,
                srcList = srcList
            )
            fetchRegisters(request).let { response ->
                val data = response.registerData
                val e = response.networkException
                return if ((e != null) || (data == null)) {
                    FirebaseCrashlytics.getInstance().log(srcList.toString())
                    // This throw is caught just below and wrapped again, so the final message
                    // contains this one.
                    throw AbcInfoFetchException("Exception $e while attempting to fetch ABC info registers $srcList.")
                } else {
                    data
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log(srcList.toString())
            throw AbcInfoFetchException("Exception $e while attempting to fetch ABC info registers $srcList.")
        }

    }


    suspend fun fetchAbcInfo(): Abc? {
        // -- (Error case 1: return a null Abc).
        if (!WifiUtils.isAidLinkConnected()) {
            Timber.d("ACC not connected. Aborting ABC Info fetch.")
            return null
        }

        try {
            val regset = Abc.getRegistersBase()
            var srcList = ReqSrcTagMutableList(ReqSrcTag.AbcInitBase)
            // Base registers must be read first, because the later register lists come from the
            // Abc built from them.
            val base = doAbcInfoFetch(regset, null, srcList) ?: return null
            val abc = Abc(base)

            srcList = ReqSrcTagMutableList(ReqSrcTag.AbcInitFeat)
            val features = doAbcInfoFetch(
                registers = abc.getRegistersInitAbcFeatures(),
                abc = abc,
                srcList = srcList
            ) ?: return null
            abc.initAbcFeatures(features)

            srcList = ReqSrcTagMutableList(ReqSrcTag.AbcInitDevs)
            val connectedDevices = doAbcInfoFetch(
                registers = abc.getRegistersConnectedDevices(),
                abc = abc,
                srcList = srcList
            )
            // A failed read here throws AbcInfoFetchException and makes the whole result null.
            // null is returned only for an empty register list, in which case initialization is
            // skipped.
            connectedDevices?.let { abc.initConnectedDevices(it) }

            srcList = ReqSrcTagMutableList(ReqSrcTag.AbcInitAwlFeat)
            val postAwlFeatures = doAbcInfoFetch(
                registers = abc.getRegistersPostAwl(),
                abc = abc,
                srcList = srcList
            )
            postAwlFeatures?.let { abc.initPostAwlFeatures(it) }

            return abc

        } catch (e: AbcInfoFetchException) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            // -- (Error case 2: return a null Abc).
            return null
        }

    }

    // Reads every register read string of the request and parses the combined values.
    // Returns null as soon as one read fails or returns an error or no values.
    private suspend fun getRegisterValuesSync(regReadReq: RegisterReadRequest): AbcRegisters? {
        val values = mutableListOf<String>()
        // Read strings are sent in order. The first failure stops the loop, and no partial values
        // are parsed.
        for (registerReadString in regReadReq.readRequestStringList) {
            val response = doAidLinkRegisterRequest(
                regReadReq.device,
                regReadReq.regReadCommand,
                mapOf(REGS to registerReadString),
                regReadReq.readTimeoutMs,
                regReadReq.srcList
            )
            if (response == null || response.error.isNotBlank() || response.values.isBlank()) {
                return null
            }
            values.add(response.values)
        }
        // Values are joined in request order. For example, "10,20" and "30" become "10,20,30".
        return regReadReq.parseAccResponse(values.joinToString(","))
    }

    // Sends one comma-delimited register write string to the ABC.
    // Returns true when the write succeeded or false if it failed.
    private suspend fun setRegisterValuesSync(
        writeCommand: String,
        registerWriteString: String,
        readTimeoutMs: Long? = null,
        srcList: ReqSrcTagMutableList = emptyReqSrcTagList()
    ): Boolean {
        return doAidLinkRegisterRequest(
            AuroraDevice.ABC,
            writeCommand,
            mapOf(REGS to registerWriteString),
            readTimeoutMs = readTimeoutMs,
            srcList = srcList
        ).let { response ->
            when {
                response != null -> {
                    // A firmware error throws inside doAidLinkRegisterRequest, so false comes only
                    // from a non-successful HTTP status.
                    val b = response.error.isBlank()
                    if (!b) {
                        Timber.e("Error in setRegisterValuesSync: ${response.error}")
                    }
                    b
                }
                else -> false
            }
        }
    }

    suspend fun setRegisters(regWriteReq: RegisterWriteRequest): Boolean {

        // If retryAttempts is negative, no write string is sent.
        val retryAttempts = regWriteReq.retryAttempts
        // getTransformedData can read parent registers and can throw when a parent cannot be
        // fetched or values conflict. That exception leaves setRegisters before any write string
        // is sent.
        regWriteReq.transformedDataToWrite = getTransformedData(regWriteReq.dataToWrite, regWriteReq.getRegReadCommand())

        val registerWriteList = regWriteReq.getAdaptiveRegisterWriteStringList()

        // Each write string gets its own retries. Strings already written stay written if a later
        // one fails. An empty list returns true even when retryAttempts is negative.
        for (registerWriteString in registerWriteList) {
            if (retryAttempts < 0) {
                return false
            }
            // Add +1 to capture the initial attempt number.
            for (attemptNumber in 0..retryAttempts) {
                // Delay by the retry duration and announce the retry attempt if applicable.
                if (attemptNumber > 0) {
                    delay(regWriteReq.retryDelayMs)
                    Timber.w("Register write retry attempt #$attemptNumber ${regWriteReq.srcList}")
                }

                // On the current retry attempt, make the request.
                try {
                    if (setRegisterValuesSync(
                            regWriteReq.getRegWriteCommand(),
                            registerWriteString,
                            regWriteReq.readTimeoutMs,
                            regWriteReq.srcList
                        )
                    ) {
                        // This write string succeeded; continue with the next one.
                        break
                    } else {
                        if (attemptNumber == retryAttempts) {
                            // -- (Error case 1: return false.
                            return false
                        }
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().log(regWriteReq.srcList.toString())
                    when (e) {
                        is ConnectException,
                        is IOException,
                        is InterruptedIOException,
                        is SocketTimeoutException,
                        is SocketException,
                        is ModbusException,
                        is AidLinkRequestException -> {
                            // allow the loop to iterate to the next retry attempt.
                            // Make sure to do extra work on the last retry before stopping
                            if (attemptNumber == retryAttempts) {
                                val msg =
                                    "Caught $e while attempting to write to ACC ${regWriteReq.srcList}"
                                Timber.e(msg)
                                FirebaseCrashlytics.getInstance().recordException(e)
                                // -- (Error case 2: Throw custom AidLinkRegisterSetException.
                                throw AidLinkRegisterSetException(msg)
                            }
                        }
                        else -> {
                            // for any other unexpected errors being thrown (read: not caught),
                            // throw again for Crashlytics to capture and handle it.
                            throw e
                        }
                    }
                }
            }
        }

        // Reaching this point indicates success:
        // -- (Success case: return true)
        return true
    }

    // Used to get full value of the register for bitfield writes bypassing the cache.
    // [registerToRead] is the register to get
    // [unsignedIntSize] is the size (16 or 32) of the bitfield
    private suspend fun fetchBitPackedRegisterValue(registerToRead: Int, unsignedIntSize: Int, regReadCommand: String, srcList: ReqSrcTagMutableList = emptyReqSrcTagList()): String? {
        // Integer division: sizes 16–31 give one register and 32–47 give two. Any other count
        // throws.
        val regCount = unsignedIntSize / 16
        if (regCount !in listOf(1,2)) throw NumberFormatException("unsignedIntSize must be 16 or 32")

        var response: AidLinkResponseData? = null
        // Up to 4 tries with 100 ms after each null response. An exception from a try is not
        // caught here and ends the loop at once.
        for (tryCount in 0..3) {
            response = doAidLinkRegisterRequest(
                AuroraDevice.ABC,
                regReadCommand,
                mapOf(REGS to "$registerToRead,$regCount"),
                srcList = srcList)
            if (response != null) break
            else delay(100L)
        }
        response?.let {r ->
            if (r.error.isBlank() && r.values.isNotBlank()) {
                return if (regCount == 2) {
                    // Two registers come back as "first,second" and are combined in read order.
                    val a = r.values.split(',')
                    combineUShortsToUInt(a[0].toUInt(), a[1].toUInt()).toString()
                }
                else r.values
            } else {
                Timber.e("Error in fetchBitPackedRegisterValue: ${r.error}")
                return null
            }
        } ?: return null
    }

    private fun rebuildOkHttpClient(network: Network) {
        Timber.d("Rebuilding OkHttpClient...")
        // Clean up the old OkHttpClient...
        okHttpClient.dispatcher.executorService.shutdown()
        okHttpClient.connectionPool.evictAll()
        okHttpClient.dispatcher.cancelAll()

        // ...and assign a new OkHttpClient
        okHttpClient = getBaseOkHttpClient(network)
    }

    private fun getBaseOkHttpClient(network: Network? = null): OkHttpClient {

        val dispatcher = Dispatcher().apply {
            // With both limits at 1, calls queued through the dispatcher (such as those made with
            // await) run one at a time. Calls made with execute() are not counted by the
            // dispatcher.
            maxRequests = 1
            maxRequestsPerHost = 1
        }
        // Connect, read and write each time out after 1 s. Per-request reads can override only the
        // read timeout.
        return OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.SECONDS)
            .readTimeout(1, TimeUnit.SECONDS)
            .writeTimeout(1, TimeUnit.SECONDS)
            .dispatcher(dispatcher)
            // Always connect directly, without a proxy.
            .proxy(Proxy.NO_PROXY).apply {
                when {
                    network != null -> {
                        // Sockets from a Network's socketFactory are bound to that network, so
                        // requests use this Wi-Fi link even when another network is the default.
                        // With no network passed and no Wi-Fi network found, the default socket
                        // factory is used.
                        this.socketFactory(network.socketFactory)
                    }
                    else -> {
                        NetworkRoutingUtils.getWifiNetwork()?.let { wifiNetwork ->
                            this.socketFactory(wifiNetwork.socketFactory)
                        }
                    }
                }
            }
            .build()
    }

    // Modifies the incoming Map containing the READ/WRITE RegGenerics and values and handles
    // any necessary RegBitRanges for fields that only use a subset of a larger bit-packed register.
    // That means fetching the 'parent' register, writing the new field value into it and letting the
    // system write the entire value back, preserving the other bits of the parent register.
    // Returns a Map of RegGenerics and values with at most one value per register.
    private suspend fun getTransformedData(
        dataToSet: Map<RegGeneric, String>,
        regReadCommand: String,
        srcList: ReqSrcTagMutableList = emptyReqSrcTagList()
    ): Map<RegGeneric, String> {
        // No locally known parent value; the parent register is fetched instead.
        fun parentValueLookup(reg: RegBitRange, address: Int, size: Int): String? = null

        // Map of RegGenerics and the *entire* bit-packed register value. These will be consolidated down
        // into a set of unique register updates below
        val processedData: MutableMap<RegGeneric, String> = mutableMapOf()
        // Full parent register values, keyed by the parent register address
        val fullBitFieldValues = mutableMapOf<Int, String?>()

        // Only fetch the parent register once and cache it for use with further matching
        // bitfields. The key to the map is the parent register address.

        for ((reg, newValue) in dataToSet) {
            if (reg !is RegBitRange) {
                processedData[reg] = newValue
            } else {
                val regCount = reg.registers.size
                val size = regCount * 16
                // A bit field's parent is keyed by its first register. size is 16 for one register
                // and 32 for two.
                val address = reg.registers[0] as Int

                // When an entire parent register has been read previously for another child field, use it
                if (fullBitFieldValues.containsKey(address)) {
                    // set the field value
                    fullBitFieldValues[address]?.let { parent ->
                        fullBitFieldValues[address] =
                            (reg.setBitPackedValue(parent.toUInt(), newValue.toUInt()).toString())
                    }
                } else {
                    // Otherwise fetch the full parent register, set the field value in it
                    // and store it in fullBitFieldValues.
                    val parent: String =
                        parentValueLookup(reg, address, size) ?: fetchBitPackedRegisterValue(
                            address,
                            size,
                            regReadCommand,
                            srcList
                        )
                        ?: throw Exception("Unable to fetch parent register value to set bit-packed value.")

                    // A parent value equal to the field's disabled value is treated as 0
                    val disabledValueModifiedParent =
                        if (reg.disabledValue == null || parent.toUInt() != reg.disabledValue) {
                            parent
                        } else {
                            "0"
                        }
                    fullBitFieldValues[address] =
                        reg.setBitPackedValue(disabledValueModifiedParent.toUInt(), newValue.toUInt()).toString()
                }
                // Every other entry on the same parent register gets the updated full value.
                for (key in processedData.keys) {
                    if (key.registers[0] as Int == address) {
                        processedData[key] = fullBitFieldValues[address].toString()
                    }
                }
                processedData[reg] = fullBitFieldValues[address].toString()
            }
        }
        // Keep one entry per register. A register that shows up more than once
        // with different values is an error.
        val deDuped = mutableMapOf<RegGeneric, String>()
        val registerDiffChecker = mutableMapOf<Int, String>()
        // The first entry inserted for each address is kept, since mutableMapOf keeps insertion
        // order. Two entries for one address with different values throw.
        processedData.forEach { (reg, newValue) ->
            val arrayPosition = (reg.registers[0]) as Int
            if (!registerDiffChecker.containsKey(arrayPosition)) {
                deDuped[reg] = newValue
                registerDiffChecker[arrayPosition] = newValue
            } else if (registerDiffChecker[arrayPosition] != newValue) {
                throw Exception("Found duplicate instance of register ${(reg.registers[0]) as Int} with different values")
            } else {
                // It's already there and good so don't add it.
            }
        }

        return deDuped.toMap()   // return a read-only map
    }

    // For AWL web server requests only
    suspend fun getAwlWifiScanList(): String? {
        return try {
            doAidLinkWebGet("scan2.cgi")
        } catch (e: Exception) {
            when (e) {
                is ModbusException,
                is AidLinkRequestException,
                is AidLinkResponseParseException,
                is UninitializedPropertyAccessException -> {
                    val msg = "Caught $e while attempting to fetch from AWL"
                    Timber.e(msg)
                    FirebaseCrashlytics.getInstance().recordException(e)
                    null
                }
                is ConnectException,
                is IOException,
                is InterruptedIOException,
                is SocketTimeoutException,
                is SocketException -> {
                    // Network failures are logged locally only and are not sent to Crashlytics.
                    Timber.e("Caught $e while attempting to fetch from AWL")
                    // do not upload this one
                    null
                }
                else -> {
                    // for any other unexpected errors being thrown (read: not caught), throw again for Crashlytics to handle it.
                    throw e
                }
            }
        }
    }

    // Posts the consumer-facing AWL Wi-Fi settings to config.htm, retrying up to 3 times.
    suspend fun setAwlConsumerWifiInfo(args: Map<String, String>): String? {
        val maxRetries = 3
        val retryDelayMs = 200L
        var attemptNumber = 0
        var responseBody : String? = null

        // Attempts 0..3 give up to 4 posts 200 ms apart. Exceptions before the last attempt are
        // dropped. On the last attempt an exception is rethrown, and a null result returns null.
        while (attemptNumber <= maxRetries) {
            if (attemptNumber > 0) {
                delay(retryDelayMs)
                Timber.w("AWL consumer Wi-Fi info set attempt #$attemptNumber.")
            }
            try {
                doAidLinkWebPost("config.htm", args).let {
                    if (it != null) {
                        responseBody = it
                        // It worked; return the response body
                        return responseBody
                    } else {
                        if (attemptNumber == maxRetries) {
                            // Manually set attemptNumber greater than maxRetries so we bail out of the while loop.
                            attemptNumber = maxRetries + 100
                        }
                    }
                }
            } catch (e: Exception) {
                // On the last try, throw (propagate) the exception so someone else can catch it
                if (attemptNumber == maxRetries) {
                    throw e
                }
            }
            // Increment the attemptNumber for the next run of the while loop
            attemptNumber++
        }
        return responseBody
    }

    suspend fun fetchAccConfigData(): Map<String, String>? {
        // For AWL web server requests only
        return try {
            // The pairs are not URL-decoded. A pair without "=" throws IndexOutOfBoundsException,
            // which is rethrown below. Text after a second "=" in a value is dropped. A repeated
            // name keeps its last value.
            doAidLinkWebGet("config.cgi")?.split("&")?.associate {
                val (name, value) = it.split("=")
                Pair(name, value)
            }
        } catch (e: Exception) {
            when (e) {
                is ModbusException,
                is AidLinkRequestException,
                is AidLinkResponseParseException,
                is UninitializedPropertyAccessException -> {
                    val msg = "Caught $e while attempting to fetch from ACC"
                    Timber.e(msg)
                    FirebaseCrashlytics.getInstance().recordException(e)
                    null
                }
                is ConnectException,
                is IOException,
                is InterruptedIOException,
                is SocketTimeoutException,
                is SocketException -> {
                    Timber.e("Caught $e while attempting to fetch from ACC")
                    // do not upload this one
                    null
                }
                else -> {
                    // for any other unexpected errors being thrown (read: not caught), throw again for Crashlytics to handle it.
                    throw e
                }
            }
        }
    }

}
