// Stand-in for the ACC/AWL link device (the Wi-Fi/HTTP bridge in front of a heat pump's ABC
// control board). It is NOT the device and does not rebuild it: a plain JDK-only HTTP server on
// 127.0.0.1 that answers request.cgi, scan2.cgi, config.htm and config.cgi the way the app's
// awlcomm code (AwlComm.kt, RegisterReadRequest.kt, RegisterWriteRequest.kt) expects, from a
// plain-text register table, so that the project's code can run without the hardware.
//
// Run by itself (single-file source launch, Java 17):
//   java stubs/servers/DeviceStandIn.java [port] [registers file] [wifi file]
// port 0 (the default) takes a free port; the files default to stubs/device-registers.txt and
// stubs/device-wifi-networks.txt. It prints "DeviceStandIn listening on http://127.0.0.1:PORT".
// In-process (tests): new DeviceStandIn(registersFile, wifiFile), then port(), baseUrl(),
// register(addr), setRegister(addr, value), requestCount(), config(), stop().

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

public class DeviceStandIn {

    /** Firmware version that config.cgi reports under the key "version". */
    public static final String FIRMWARE_VERSION = "2.05";

    /** Modbus exception 2 (illegal data address); the app's regex Exception\s\d+ must match the whole text. */
    static final String ILLEGAL_ADDRESS = "Exception 2";
    /** Modbus exception 3 (illegal data value). */
    static final String ILLEGAL_VALUE = "Exception 3";

    private final HttpServer server;
    /** ABC registers: address -> unsigned 16-bit value. */
    private final Map<Integer, Integer> registers = new TreeMap<>();
    /** The link device's own registers, read with getregsm. 401: ABC connection, 1 = ABC connected. */
    private final Map<Integer, Integer> awlRegisters = new TreeMap<>(Map.of(401, 1));
    /** scan2.cgi records, already formatted. */
    private final List<String> scanRecords = new ArrayList<>();
    /** Wi-Fi settings stored by config.htm and reported by config.cgi. */
    private final Map<String, String> config = new LinkedHashMap<>();
    /** request.cgi calls received so far. */
    private final AtomicInteger requests = new AtomicInteger();

    /** Starts on a free port. wifiFile may be null (empty scan list). */
    public DeviceStandIn(Path registersFile, Path wifiFile) throws IOException {
        this(registersFile, wifiFile, 0);
    }

    public DeviceStandIn(Path registersFile, Path wifiFile, int port) throws IOException {
        loadRegisters(registersFile);
        if (wifiFile != null) loadWifiNetworks(wifiFile);
        config.put("version", FIRMWARE_VERSION);
        config.put("wlan", "infra");
        config.put("ssid", "");
        config.put("sec", "no");
        config.put("key", "");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/request.cgi", this::handleRequest);
        server.createContext("/scan2.cgi", this::handleScan);
        server.createContext("/config.htm", this::handleConfigSet);
        server.createContext("/config.cgi", this::handleConfigGet);
        server.createContext("/", exchange -> reply(exchange, 404, "Not Found"));
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:8080 (no trailing slash). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    /** The raw unsigned 16-bit value of an ABC register, or null if the table does not hold it. */
    public Integer register(int addr) {
        synchronized (registers) {
            return registers.get(addr);
        }
    }

    /** Stores a value (a negative one as 16-bit two's complement); adds the register if new. */
    public void setRegister(int addr, int value) {
        synchronized (registers) {
            registers.put(addr, value & 0xFFFF);
        }
    }

    /** Sets a register of the link device itself, e.g. 401 = 2 for "no ABC connected". */
    public void setAwlRegister(int addr, int value) {
        synchronized (registers) {
            awlRegisters.put(addr, value & 0xFFFF);
        }
    }

    /** How many request.cgi calls (reads and writes) have come in. */
    public int requestCount() {
        return requests.get();
    }

    /** The stored config (version, wlan, ssid, sec, key). */
    public Map<String, String> config() {
        synchronized (config) {
            return new LinkedHashMap<>(config);
        }
    }

    // ------------------------------------------------------------------------------------------
    // request.cgi?cmd=...&id=...&set=1&addr=...&regs=...  ->  err=<text>&values=<v1,v2,...>

    private void handleRequest(HttpExchange exchange) throws IOException {
        requests.incrementAndGet();
        Map<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
        String cmd = params.getOrDefault("cmd", "");
        String regs = params.getOrDefault("regs", "");
        String err = "";
        String values = "";
        try {
            synchronized (registers) {
                switch (cmd) {
                    // addr is not interpreted: getregsm reads the link device's own table,
                    // every other command the ABC's.
                    case "getregsm" -> values = read(awlRegisters, regs);
                    case "readregs", "readregsex" -> values = read(registers, regs);
                    case "writeregs" -> writeGroups(regs);
                    case "writeregsex" -> writePairs(regs);
                    default -> err = "Unknown command";
                }
            }
        } catch (ModbusError e) {
            err = e.getMessage();
            values = "";
        }
        reply(exchange, 200, "err=" + encode(err) + "&values=" + values);
    }

    /** Blocks "start,count" joined by ';' (trailing ';' allowed); a bare "addr" is one register. */
    private static String read(Map<Integer, Integer> table, String regs) throws ModbusError {
        StringBuilder out = new StringBuilder();
        for (String block : regs.split(";")) {
            if (block.isBlank()) continue;
            String[] parts = block.split(",");
            if (parts.length > 2) throw new ModbusError(ILLEGAL_VALUE);
            int start = parseInt(parts[0]);
            int count = parts.length == 2 ? parseInt(parts[1]) : 1;
            if (count < 1) throw new ModbusError(ILLEGAL_VALUE);
            for (int addr = start; addr < start + count; addr++) {
                Integer value = table.get(addr);
                if (value == null) throw new ModbusError(ILLEGAL_ADDRESS);
                if (out.length() > 0) out.append(',');
                out.append(value);
            }
        }
        if (out.length() == 0) throw new ModbusError(ILLEGAL_VALUE);
        return out.toString();
    }

    /** Legacy form: "start,v1,v2,..." writes consecutive registers (groups may be joined by ';'). */
    private void writeGroups(String regs) throws ModbusError {
        Map<Integer, Integer> updates = new LinkedHashMap<>();
        for (String group : regs.split(";")) {
            if (group.isBlank()) continue;
            String[] parts = group.split(",");
            if (parts.length < 2) throw new ModbusError(ILLEGAL_VALUE);
            int start = parseInt(parts[0]);
            for (int i = 1; i < parts.length; i++) updates.put(start + i - 1, parseValue(parts[i]));
        }
        store(updates);
    }

    /** Extended form: "addr,val;addr,val;..." (empty pairs are skipped). */
    private void writePairs(String regs) throws ModbusError {
        Map<Integer, Integer> updates = new LinkedHashMap<>();
        for (String pair : regs.split(";")) {
            if (pair.isBlank()) continue;
            String[] parts = pair.split(",");
            if (parts.length != 2) throw new ModbusError(ILLEGAL_VALUE);
            updates.put(parseInt(parts[0]), parseValue(parts[1]));
        }
        store(updates);
    }

    /** Writes are accepted for any address (write-only registers such as 21105 are not in the table). */
    private void store(Map<Integer, Integer> updates) throws ModbusError {
        if (updates.isEmpty()) throw new ModbusError(ILLEGAL_VALUE);
        updates.forEach(registers::put);
    }

    private static int parseInt(String text) throws ModbusError {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            throw new ModbusError(ILLEGAL_VALUE);
        }
    }

    /** -32768..65535; negative values become 16-bit two's complement. */
    private static int parseValue(String text) throws ModbusError {
        int value = parseInt(text);
        if (value < -32768 || value > 65535) throw new ModbusError(ILLEGAL_VALUE);
        return value & 0xFFFF;
    }

    private static final class ModbusError extends Exception {
        ModbusError(String message) {
            super(message);
        }
    }

    // ------------------------------------------------------------------------------------------
    // scan2.cgi, config.htm, config.cgi

    /** rec=<idx>,<url-encoded ssid>,Infra,<security>,<bssid>,<channel>,<rssi> records joined by '&'. */
    private void handleScan(HttpExchange exchange) throws IOException {
        reply(exchange, 200, String.join("&", scanRecords));
    }

    /** POST form wlan, ssid, sec, key: stores them. */
    private void handleConfigSet(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = parseQuery(body);
        synchronized (config) {
            for (String name : List.of("wlan", "ssid", "sec", "key")) {
                if (form.containsKey(name)) config.put(name, form.get(name));
            }
        }
        reply(exchange, 200, "<html><body>Settings saved</body></html>");
    }

    /** name=value&...; the app splits on '&' and '=' without decoding, so only '%', '&', '=' are escaped. */
    private void handleConfigGet(HttpExchange exchange) throws IOException {
        StringBuilder out = new StringBuilder();
        synchronized (config) {
            config.forEach((name, value) -> {
                if (out.length() > 0) out.append('&');
                out.append(name).append('=').append(value.replace("%", "%25").replace("&", "%26").replace("=", "%3D"));
            });
        }
        reply(exchange, 200, out.toString());
    }

    // ------------------------------------------------------------------------------------------
    // helpers

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        if (query == null) return params;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.putIfAbsent(decode(name), decode(value));
        }
        return params;
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    private static String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Strips a '#' comment that is not inside double quotes. */
    private static String stripComment(String line) {
        boolean quoted = false;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (c == '"') quoted = !quoted;
            else if (c == '#' && !quoted) return line.substring(0, i).trim();
        }
        return line.trim();
    }

    /** Lines "ADDR VALUE", "FIRST-LAST VALUE" or "FIRST-LAST \"TEXT\"" (see the file's header). */
    private void loadRegisters(Path file) throws IOException {
        List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8);
        for (int n = 0; n < lines.size(); n++) {
            String line = stripComment(lines.get(n));
            if (line.isEmpty()) continue;
            String[] parts = line.split("\\s+", 2);
            try {
                String[] range = parts[0].split("-");
                int first = Integer.parseInt(range[0]);
                int last = range.length > 1 ? Integer.parseInt(range[1]) : first;
                String rest = parts[1].trim();
                if (last < first || first < 0 || last > 65535) throw new IllegalArgumentException("bad range");
                if (rest.startsWith("\"") && rest.endsWith("\"") && rest.length() >= 2) {
                    String text = rest.substring(1, rest.length() - 1);
                    int count = last - first + 1;
                    if (text.length() > 2 * count) throw new IllegalArgumentException("text too long");
                    String padded = String.format("%-" + (2 * count) + "s", text);
                    for (int i = 0; i < count; i++) {
                        registers.put(first + i, ((padded.charAt(2 * i) & 0xFF) << 8) | (padded.charAt(2 * i + 1) & 0xFF));
                    }
                } else {
                    int value = Integer.parseInt(rest);
                    if (value < -32768 || value > 65535) throw new IllegalArgumentException("value out of range");
                    for (int addr = first; addr <= last; addr++) registers.put(addr, value & 0xFFFF);
                }
            } catch (RuntimeException e) {
                throw new IOException(file + ":" + (n + 1) + ": cannot read '" + lines.get(n) + "' (" + e.getMessage() + ")");
            }
        }
    }

    /** Lines "SSID, SECURITY, BSSID, CHANNEL, RSSI"; the last four fields are taken from the right. */
    private void loadWifiNetworks(Path file) throws IOException {
        List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8);
        for (int n = 0; n < lines.size(); n++) {
            String line = stripComment(lines.get(n));
            if (line.isEmpty()) continue;
            String[] parts = line.split(",");
            if (parts.length < 5) throw new IOException(file + ":" + (n + 1) + ": expected SSID, SECURITY, BSSID, CHANNEL, RSSI");
            int k = parts.length;
            String ssid = String.join(",", List.of(parts).subList(0, k - 4)).trim();
            scanRecords.add("rec=" + scanRecords.size() + "," + encode(ssid) + ",Infra," + parts[k - 4].trim() + ","
                    + parts[k - 3].trim() + "," + parts[k - 2].trim() + "," + parts[k - 1].trim());
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path registersFile = Path.of(args.length > 1 ? args[1] : "stubs/device-registers.txt");
        Path wifiFile = Path.of(args.length > 2 ? args[2] : "stubs/device-wifi-networks.txt");
        DeviceStandIn device = new DeviceStandIn(registersFile, wifiFile, port);
        System.out.println("DeviceStandIn listening on " + device.baseUrl());
        System.out.flush();
    }
}
