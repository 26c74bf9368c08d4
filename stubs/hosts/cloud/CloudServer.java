// Stand-in of the plant cloud service (a server that can't be had here): an HTTP server on 127.0.0.1 that
// answers the app's JSON requests by their "service" name from its data file, cloud-data.json.
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;

public class CloudServer {
    /** The kinds of device by device_type, as the service names them. */
    private static final Map<Integer, String> DEVICE_TYPES = Map.of(1, "Inverter", 9, "Battery", 22, "Communication module");

    private final HttpServer server;
    private JsonObject data;
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final Random random = new Random();
    /** Requests being answered, and when one last began or ended (System.nanoTime). */
    private int open;
    private long lastActivity = System.nanoTime();

    /** Serves on 127.0.0.1 at port (0: a free one). */
    public CloudServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::counted);
        reset();
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The server's own address, such as http://127.0.0.1:40123. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Forgets the sessions and reads the data file again. */
    public synchronized void reset() {
        try (InputStream in = CloudServer.class.getResourceAsStream("cloud-data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        sessions.clear();
        smsCodes.clear();
        images.clear();
    }

    /** The last SMS code sent to number (a phone number or an e-mail address), or null. */
    public synchronized String smsCode(String number) {
        return smsCodes.get(number);
    }

    /** The feedback received, oldest first: each one's text and contact. */
    public synchronized List<List<String>> feedback() {
        List<List<String>> received = new ArrayList<>();
        data.getAsJsonArray("feedback").forEach(request -> received.add(
                Arrays.asList(text(request.getAsJsonObject(), "content"), text(request.getAsJsonObject(), "contact"))));
        return received;
    }

    /** Milliseconds since a request last began or ended; 0 while one is being answered. */
    public synchronized long quietMillis() {
        return open > 0 ? 0 : (System.nanoTime() - lastActivity) / 1_000_000;
    }

    private void counted(HttpExchange exchange) throws IOException {
        busy(1);
        try {
            handle(exchange);
        } finally {
            busy(-1);
        }
    }

    private synchronized void busy(int change) {
        open += change;
        lastActivity = System.nanoTime();
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer;
        if ("GET".equals(exchange.getRequestMethod())) {
            byte[] image = image(exchange.getRequestURI().getPath());
            if (image != null) {
                send(exchange, "image/png", image);
                return;
            }
            answer = ok(new JsonObject());
        } else {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] chunk = new byte[4096];
                for (int n; (n = in.read(chunk)) != -1; ) {
                    body.write(chunk, 0, n);
                }
            }
            try {
                answer = answer(JsonParser.parseString(body.toString("UTF-8")).getAsJsonObject());
            } catch (RuntimeException e) {
                answer = result("0", "The request could not be answered: " + e, null);
            }
        }
        send(exchange, "application/json;charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** An uploaded picture, served at /images/ and its file id. */
    private synchronized byte[] image(String path) {
        return path.startsWith("/images/") ? images.get(path.substring("/images/".length())) : null;
    }

    synchronized JsonObject answer(JsonObject request) {
        String service = text(request, "service");
        switch (service) {
            case "getCloudServiceMappingConfig":
                return mappingConfig();
            case "login":
                return login(request);
            case "getSMSValidateCode":
                return sendSmsCode(request);
            case "compareValidateCode":
                return compareCode(request);
            case "modifyPassword":
                return modifyPassword(request);
            case "resetPassword":
                return resetPassword(request);
            case "checkSn":
                return checkSn(request);
            case "convertCoordinates":
                return convertCoordinates(request);
            case "registerPs":
                return registerPs(request);
            default:
                break;
        }
        JsonObject user = sessions.get(text(request, "token"));
        if (user == null) {
            return result("E00003", "The token is invalid", null);
        }
        switch (service) {
            case "getPsDetail":
                return psDetail(request);
            case "queryEvaluations":
                return evaluations(request);
            case "bindMobileTel":
                return bindMobileTel(user, request);
            case "getPsHistoryData":
                return history(request);
            case "getUserDeviceList":
                return devices(request);
            case "getPowerTrend":
                return powerTrend(request);
            case "queryDevicePointsDayMonthYearDataList":
                return devicePoints(request);
            case "queryDevicePointMinuteDataList":
                return deviceMinutes(request);
            case "getDeviceRealTimeData":
                return deviceNow(request);
            case "getPsDetailWithPsType":
                return ok(find("plants", "ps_id", text(request, "ps_id")).getAsJsonObject("storage_detail"));
            case "getStorageEnergyData":
                return storageEnergy(request);
            case "getPowerStationInfo":
                return plantInfo(request);
            case "getDeviceList":
                return deviceClaims(request);
            case "getPowerStationBaseInfo":
                return plantBaseInfo(request);
            case "getPowerCharge":
                return powerCharge(request);
            case "updatePowerCharge":
                return updatePrice(request);
            case "updatePowerStationForHousehold":
                return updatePlant(request);
            case "queryWorkOrderList":
            case "getWorkOrderList":
                return workOrders(request);
            case "getWorkOrderDetail":
                return workOrderDetail(request);
            case "sendMessage":
                return sendMessage(request);
            case "submitEvaluation":
                return submitEvaluation(request);
            case "getAllPsFaultCount":
                return faultCount(user);
            case "queryFaultList":
                return faults(request);
            case "getFaultDetail":
                return ok(find("faults", "fault_code", text(request, "fault_code")));
            case "submitFeedback":
                data.getAsJsonArray("feedback").add(request);
                return ok(code("1"));
            case "uploadImage":
                return uploadImage(request);
            case "updateStationImages":
                return updateStationImages(request);
            case "getPsCompensation":
                return ok(new JsonObject());
            case "getWeatherInfo":
            case "getNearWeather":
                return weather(user, "getNearWeather".equals(text(request, "service")) ? 3 : 1);
            default:
                return result("0", "Unknown service " + service, null);
        }
    }

    private JsonObject mappingConfig() {
        JsonObject visitor = data.getAsJsonObject("visitor");
        JsonObject config = new JsonObject();
        config.addProperty("api_is_available", "1");
        config.addProperty("api_url", baseUrl());
        config.addProperty("sunhome_app_url", baseUrl() + "/plantws/AppService");
        config.addProperty("sunhome_web_url", baseUrl() + "/plantws/WebAppService");
        config.addProperty("is_have_visitor", visitor == null ? "0" : "1");
        config.addProperty("visitor_account", visitor == null ? "" : text(visitor, "account"));
        config.addProperty("visitor_password", visitor == null ? "" : text(visitor, "password"));
        return ok(config);
    }

    /** login_state: 1 signed in, 2 locked, -1 an unknown account or a wrong password. */
    private JsonObject login(JsonObject request) {
        JsonObject user = account(text(request, "user_account"));
        JsonObject answer = new JsonObject();
        if (user == null || !text(user, "password").equals(text(request, "user_password"))) {
            answer.addProperty("login_state", "-1");
            return ok(answer);
        }
        answer.addProperty("login_state", text(user, "login_state"));
        if (!"1".equals(text(user, "login_state"))) {
            return ok(answer);
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, user);
        for (String field : new String[]{"user_id", "user_account", "user_name", "mobile_tel", "email", "min_date", "countryid"}) {
            answer.add(field, user.get(field));
        }
        answer.addProperty("token", token);
        JsonObject plant = find("plants", "ps_id", text(user, "ps_id"));
        JsonObject entry = new JsonObject();
        entry.add("ps_id", user.get("ps_id"));
        entry.addProperty("ps_type", plant.get("ps_type").getAsString());
        entry.add("installer_org_id", user.get("installer_org_id"));
        entry.add("installer", user.get("installer"));
        entry.add("installer_phone", user.get("installer_phone"));
        JsonArray plants = new JsonArray();
        plants.add(entry);
        answer.add("user_ps_type_and_installer_list", plants);
        JsonArray privileges = new JsonArray();
        for (JsonElement code : user.getAsJsonArray("privileges")) {
            JsonObject privilege = new JsonObject();
            privilege.add("menu_code", code);
            privileges.add(privilege);
        }
        answer.add("privileges", privileges);
        return ok(answer);
    }

    private JsonObject psDetail(JsonObject request) {
        JsonObject plant = find("plants", "ps_id", text(request, "ps_id"));
        if (plant == null) {
            return result("0", "No such plant", null);
        }
        JsonObject detail = plant.deepCopy();
        detail.remove("ps_id");
        detail.add("design_power", plant.get("design_capacity"));
        return ok(detail);
    }

    private JsonObject evaluations(JsonObject request) {
        JsonArray page = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("evaluations")) {
            JsonObject evaluation = element.getAsJsonObject();
            if (text(evaluation, "evaluate_type").equals(text(request, "evaluate_type"))
                    && text(evaluation, "object_id").equals(text(request, "object_id"))) {
                JsonObject comment = new JsonObject();
                comment.add("content", evaluation.get("content"));
                comment.add("level", evaluation.get("level"));
                page.add(comment);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("pageList", page);
        return ok(answer);
    }

    private JsonObject sendSmsCode(JsonObject request) {
        String number = text(request, "mobile_tel");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(number, code);
        System.out.println("[cloud] SMS code for " + number + ": " + code);
        JsonObject answer = new JsonObject();
        answer.addProperty("state", "1");
        answer.addProperty("msg", "sent");
        return ok(answer);
    }

    /** validate_state: 1 the code matches, -1 none was sent to the number, 0 it does not match. */
    private String checkCode(JsonObject request) {
        String sent = smsCodes.get(text(request, "mobile_tel"));
        return sent == null ? "-1" : sent.equals(text(request, "validate_code")) ? "1" : "0";
    }

    private JsonObject compareCode(JsonObject request) {
        JsonObject answer = new JsonObject();
        answer.addProperty("validate_state", checkCode(request));
        return ok(answer);
    }

    /** The account whose phone number, e-mail address or name is number. */
    private JsonObject account(String number) {
        for (String field : new String[]{"mobile_tel", "email", "user_account"}) {
            JsonObject user = number.isEmpty() ? null : find("users", field, number);
            if (user != null) {
                return user;
            }
        }
        return null;
    }

    private JsonObject modifyPassword(JsonObject request) {
        JsonObject user = account(text(request, "mobile_tel"));
        boolean done = user != null && "1".equals(checkCode(request));
        if (done) {
            user.addProperty("password", text(request, "new_password"));
            smsCodes.remove(text(request, "mobile_tel"));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("modify_state", done ? "1" : "0");
        return ok(answer);
    }

    private JsonObject bindMobileTel(JsonObject user, JsonObject request) {
        boolean done = "1".equals(checkCode(request));
        if (done) {
            user.addProperty("mobile_tel", text(request, "mobile_tel"));
            smsCodes.remove(text(request, "mobile_tel"));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("state", done ? 1 : 0);
        answer.addProperty("msg", done ? "The phone number is bound" : "The code is wrong");
        return ok(answer);
    }

    /**
     * The plant's energy (kWh, from its daily readings, kept by month counted back from this one) and income (energy
     * x price): date_type 1 the days of the month date_id (yyyyMM), 2 the months of the year date_id (yyyy), 3 every
     * year from the plant's install date to this one.
     */
    private JsonObject history(JsonObject request) {
        JsonObject plant = find("plants", "ps_id", text(request, "ps_id"));
        JsonObject months = months(plant);
        String type = text(request, "date_type");
        String date = text(request, "date_id");
        Map<String, Double> slots = new TreeMap<>();
        if ("1".equals(type)) {
            int days = YearMonth.of(Integer.parseInt(date.substring(0, 4)), Integer.parseInt(date.substring(4))).lengthOfMonth();
            JsonArray readings = months.has(date) ? months.getAsJsonArray(date) : new JsonArray();
            for (int day = 1; day <= days; day++) {
                slots.put(date + String.format("%02d", day), day <= readings.size() ? readings.get(day - 1).getAsDouble() : 0);
            }
        } else if ("2".equals(type)) {
            for (int month = 1; month <= 12; month++) {
                String key = date + String.format("%02d", month);
                slots.put(key, months.has(key) ? sum(months.getAsJsonArray(key)) : 0);
            }
        } else {
            for (int year = Integer.parseInt(text(plant, "install_date").substring(0, 4)); year <= LocalDate.now().getYear(); year++) {
                slots.put(String.valueOf(year), 0.0);
            }
            for (String key : months.keySet()) {
                slots.merge(key.substring(0, 4), sum(months.getAsJsonArray(key)), Double::sum);
            }
        }
        double price = plant.get("price").getAsDouble();
        double total = 0;
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Double> slot : slots.entrySet()) {
            total += slot.getValue();
            JsonObject entry = new JsonObject();
            entry.addProperty("date_id", slot.getKey());
            entry.addProperty("power_quantity_total_tran", round(slot.getValue()));
            entry.addProperty("power_quantity_total_unit", "kWh");
            entry.addProperty("total_profit", round(slot.getValue() * price));
            list.add(entry);
        }
        JsonObject sums = new JsonObject();
        sums.addProperty("power_quantity_total_tran", round(total));
        sums.addProperty("power_quantity_total_unit", "kWh");
        sums.addProperty("total_profit_tran", round(total * price));
        sums.addProperty("total_profit_original_unit", "Yuan");
        sums.addProperty("net_power_profit_original_unit", "Yuan");
        JsonArray totals = new JsonArray();
        totals.add(sums);
        JsonObject answer = new JsonObject();
        answer.add("dataList", list);
        answer.add("total", totals);
        return ok(answer);
    }

    /** The plant's daily readings by month (yyyyMM). */
    private static JsonObject months(JsonObject plant) {
        JsonObject months = new JsonObject();
        for (Map.Entry<String, JsonElement> month : plant.getAsJsonObject("daily_energy").entrySet()) {
            YearMonth when = YearMonth.now().plusMonths(Integer.parseInt(month.getKey()));
            months.add(String.format("%d%02d", when.getYear(), when.getMonthValue()), month.getValue());
        }
        return months;
    }

    /** The energy (kWh) read for the plant on day, 0 when none was. */
    public synchronized double dailyEnergy(String psId, LocalDate day) {
        JsonObject months = months(find("plants", "ps_id", psId));
        String month = String.format("%d%02d", day.getYear(), day.getMonthValue());
        JsonArray readings = months.has(month) ? months.getAsJsonArray(month) : new JsonArray();
        return day.getDayOfMonth() <= readings.size() ? readings.get(day.getDayOfMonth() - 1).getAsDouble() : 0;
    }

    /** Power (kW) hour by hour that makes energy (kWh) in a day: an arc from 6 to 18 h, the most at noon. */
    private static double[] sunArc(double energy) {
        double arc = 0;
        for (int hour = 6; hour <= 18; hour++) {
            arc += Math.sin(Math.PI * (hour - 6) / 12);
        }
        double[] curve = new double[24];
        for (int hour = 6; hour <= 18; hour++) {
            curve[hour] = energy * Math.sin(Math.PI * (hour - 6) / 12) / arc;
        }
        return curve;
    }

    /** The plant's power (kW) hour by hour on the day date_id (yyyyMMdd): the day's energy spread over a sun arc from 6 to 18 h. */
    private JsonObject powerTrend(JsonObject request) {
        double[] curve = sunArc(dailyEnergy(text(request, "ps_id"), LocalDate.parse(text(request, "date_id"), DateTimeFormatter.BASIC_ISO_DATE)));
        JsonArray powers = new JsonArray();
        for (double power : curve) {
            powers.add(round(power));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("power_unit", "kW");
        answer.add("powerList", powers);
        return ok(answer);
    }

    /** The weather at the user's plant from today on, for days days. */
    private JsonObject weather(JsonObject user, int days) {
        JsonArray forecast = find("plants", "ps_id", text(user, "ps_id")).getAsJsonArray("weather");
        JsonArray list = new JsonArray();
        for (int day = 0; day < days && day < forecast.size(); day++) {
            JsonObject entry = forecast.get(day).getAsJsonObject().deepCopy();
            entry.addProperty("date_time", LocalDate.now().plusDays(day).toString());
            list.add(entry);
        }
        JsonObject answer = new JsonObject();
        answer.add("weather_list", list);
        return ok(answer);
    }

    /**
     * A device's energy (p1, Wh) and equivalent hours (p805, energy / the plant's capacity) from its plant's
     * readings (a plant's one inverter makes all of it): query_type 1 the days start_time..end_time (yyyyMMdd), 2 the
     * months (yyyyMM), 3 the years (yyyy, each of them); the values stand under the key data_type.
     */
    private JsonObject devicePoints(JsonObject request) {
        JsonObject plant = find("plants", "ps_id", text(find("devices", "ps_key", text(request, "ps_key")), "ps_id"));
        JsonObject months = months(plant);
        double capacity = plant.getAsJsonObject("design_capacity").get("value").getAsDouble();
        String type = text(request, "query_type");
        String key = text(request, "data_type");
        String start = text(request, "start_time");
        String end = text(request, "end_time");
        Map<String, Double> slots = new TreeMap<>();
        for (int year = Integer.parseInt(start); "3".equals(type) && year <= Integer.parseInt(end); year++) {
            slots.put(String.valueOf(year), 0.0);
        }
        for (Map.Entry<String, JsonElement> month : months.entrySet()) {
            JsonArray readings = month.getValue().getAsJsonArray();
            for (int day = 1; day <= readings.size(); day++) {
                String date = month.getKey() + String.format("%02d", day);
                String slot = "1".equals(type) ? date : date.substring(0, "2".equals(type) ? 6 : 4);
                if (slot.compareTo(start) >= 0 && slot.compareTo(end) <= 0) {
                    slots.merge(slot, readings.get(day - 1).getAsDouble(), Double::sum);
                }
            }
        }
        JsonArray energy = new JsonArray();
        JsonArray hours = new JsonArray();
        for (Map.Entry<String, Double> slot : slots.entrySet()) {
            JsonObject point = new JsonObject();
            point.addProperty("time_stamp", slot.getKey());
            point.addProperty(key, round(slot.getValue() * 1000));
            energy.add(point);
            JsonObject hour = new JsonObject();
            hour.addProperty("time_stamp", slot.getKey());
            hour.addProperty(key, round(slot.getValue() / capacity));
            hours.add(hour);
        }
        JsonObject answer = new JsonObject();
        answer.add("p1", energy);
        answer.add("p805", hours);
        return ok(answer);
    }

    /** A device's power (p24, W) hour by hour on the day of start_time_stamp (yyyyMMddHHmmss): its plant's curve. */
    private JsonObject deviceMinutes(JsonObject request) {
        String psId = text(find("devices", "ps_key", text(request, "ps_key")), "ps_id");
        String day = text(request, "start_time_stamp").substring(0, 8);
        double[] curve = sunArc(dailyEnergy(psId, LocalDate.parse(day, DateTimeFormatter.BASIC_ISO_DATE)));
        JsonArray list = new JsonArray();
        for (int hour = 0; hour < 24; hour++) {
            JsonObject point = new JsonObject();
            point.addProperty("time_stamp", day + String.format("%02d0000", hour));
            point.addProperty("p24", round(curve[hour] * 1000));
            list.add(point);
        }
        return ok(list);
    }

    /** A device's power now (P24, W) on today's curve, and its plant's capacity (property 202, W). */
    private JsonObject deviceNow(JsonObject request) {
        JsonObject device = find("devices", "uuid", text(request, "uuid"));
        JsonObject plant = find("plants", "ps_id", text(device, "ps_id"));
        double[] curve = sunArc(dailyEnergy(text(device, "ps_id"), LocalDate.now()));
        JsonObject capacity = new JsonObject();
        capacity.addProperty("property_code", 202);
        capacity.addProperty("property_value", round(plant.getAsJsonObject("design_capacity").get("value").getAsDouble() * 1000));
        JsonArray properties = new JsonArray();
        properties.add(capacity);
        JsonObject answer = new JsonObject();
        answer.addProperty("P24", round(curve[java.time.LocalTime.now().getHour()] * 1000));
        answer.add("devicePropertyValueList", properties);
        return ok(answer);
    }

    /**
     * A storage plant's energy by slot: date_type 2 the days of the month date_id (yyyyMM), 3 the months of the year
     * date_id (yyyy), 4 every year. Each slot holds the yield read, 30 % of it fed into the grid, 15 % of it bought
     * from the grid and the home's use (yield - fed + bought, jthd); the sums are the yield, the use (jtyd) and the
     * bought energy, under each kind's own point names.
     */
    private JsonObject storageEnergy(JsonObject request) {
        JsonObject months = months(find("plants", "ps_id", text(request, "ps_id")));
        String type = text(request, "date_type");
        String date = text(request, "date_id");
        if ("1".equals(type)) {
            return storageDay(text(request, "ps_id"), date);
        }
        String[][] names = {
                {"month_data", "month_data_day_list", "P83077", "P83072", "P83102", "p83078_map", "p83103_map"},
                {"year_data", "year_data_month_list", "P83078", "P83073", "P83091", "p83079_map", "p83104_map"},
                {"total_data", "total_data_year_list", "P83079", "P83074", "P83104", "p83107_map", "p83105_map"}};
        String[] name = names["2".equals(type) ? 0 : "3".equals(type) ? 1 : 2];
        Map<String, Double> slots = new TreeMap<>();
        for (Map.Entry<String, JsonElement> month : months.entrySet()) {
            JsonArray readings = month.getValue().getAsJsonArray();
            for (int day = 1; day <= readings.size(); day++) {
                String when = month.getKey() + String.format("%02d", day);
                if (("2".equals(type) && when.startsWith(date)) || ("3".equals(type) && when.startsWith(date))) {
                    slots.merge(when.substring(0, "2".equals(type) ? 8 : 6), readings.get(day - 1).getAsDouble(), Double::sum);
                } else if ("4".equals(type)) {
                    slots.merge(when.substring(0, 4), readings.get(day - 1).getAsDouble(), Double::sum);
                }
            }
        }
        double yield = 0;
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Double> slot : slots.entrySet()) {
            double made = slot.getValue();
            JsonObject entry = new JsonObject();
            entry.addProperty("time_stamp", slot.getKey());
            entry.addProperty("dTime", slot.getKey().substring(slot.getKey().length() - 2));
            entry.addProperty(name[2], round(made));
            entry.addProperty(name[3], round(made * 0.3));
            entry.addProperty(name[4], round(made * 0.15));
            entry.addProperty("jthd", round(made * 0.85));
            for (String unit : new String[]{name[2], name[3], name[4], "jthd"}) {
                entry.addProperty(unit + "_unit", "kWh");
            }
            list.add(entry);
            yield += made;
        }
        JsonObject data = new JsonObject();
        data.add(name[1], list);
        data.add(name[5], valueMap(yield));
        data.add("jtyd_map", valueMap(yield * 0.85));
        data.add(name[6], valueMap(yield * 0.15));
        JsonObject answer = new JsonObject();
        answer.add(name[0], data);
        return ok(answer);
    }

    /**
     * A storage plant's day date_id (yyyyMMdd) by quarter hour: the sun's power on the day's arc (P83076), the home's
     * load (P83016, 85 % of it), the battery charging (P83086, a tenth) and discharging nothing (P83087), the power used
     * at once (zfzy, 70 %); with the day's yield, use and bought energy.
     */
    private JsonObject storageDay(String psId, String date) {
        double energy = dailyEnergy(psId, LocalDate.parse(date, DateTimeFormatter.BASIC_ISO_DATE));
        double[] curve = sunArc(energy);
        JsonArray points = new JsonArray();
        for (int quarter = 0; quarter < 96; quarter++) {
            double sun = curve[quarter / 4];
            JsonObject point = new JsonObject();
            point.addProperty("time_stamp", date + String.format("%02d%02d00", quarter / 4, quarter % 4 * 15));
            String[][] values = {{"P83076", round(sun)}, {"P83016", round(sun * 0.85)}, {"P83086", round(sun * 0.1)},
                    {"P83087", round(0)}, {"zfzy", round(sun * 0.7)}};
            for (String[] value : values) {
                point.addProperty(value[0], value[1]);
                point.addProperty(value[0] + "_unit", "kW");
            }
            points.add(point);
        }
        JsonObject data = new JsonObject();
        data.add("point_data_15_list", points);
        data.add("p83077_map", valueMap(energy));
        data.add("jtyd_map", valueMap(energy * 0.85));
        data.add("p83102_map", valueMap(energy * 0.15));
        JsonObject answer = new JsonObject();
        answer.add("day_data", data);
        return ok(answer);
    }

    private static JsonObject valueMap(double kwh) {
        JsonObject map = new JsonObject();
        map.addProperty("value", round(kwh));
        map.addProperty("unit", "kWh");
        return map;
    }

    /** The plant's name, place, description and install date. */
    private JsonObject plantInfo(JsonObject request) {
        JsonObject plant = find("plants", "ps_id", text(request, "ps_id"));
        JsonObject answer = plantFields(plant);
        answer.addProperty("latitude", text(plant, "latitude"));
        answer.addProperty("longitude", text(plant, "longitude"));
        return ok(answer);
    }

    private static JsonObject plantFields(JsonObject plant) {
        JsonObject fields = new JsonObject();
        fields.addProperty("ps_name", text(plant, "ps_name"));
        fields.addProperty("ps_location", text(plant, "location"));
        fields.addProperty("description", text(plant, "description"));
        fields.addProperty("expect_install_date", text(plant, "install_date"));
        return fields;
    }

    /** The plant's devices as the device list shows them: name, model, serial number, kind and whether online. */
    private JsonObject deviceClaims(JsonObject request) {
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("devices")) {
            JsonObject device = element.getAsJsonObject();
            if (text(device, "ps_id").equals(text(request, "ps_id"))) {
                JsonObject claim = device.deepCopy();
                claim.addProperty("device_pro_sn", text(device, "sn"));
                claim.addProperty("type_name", DEVICE_TYPES.get(device.get("device_type").getAsInt()));
                list.add(claim);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("pageList", list);
        return ok(answer);
    }

    /** The plant as its editor shows it (capacity in W). */
    private JsonObject plantBaseInfo(JsonObject request) {
        JsonObject plant = find("plants", "ps_id", text(request, "ps_id"));
        JsonObject answer = plantFields(plant);
        answer.addProperty("ps_id", text(plant, "ps_id"));
        answer.addProperty("design_capacity", round(plant.getAsJsonObject("design_capacity").get("value").getAsDouble() * 1000));
        answer.addProperty("connect_type", text(plant, "connect_type"));
        answer.addProperty("connect_type_desc", "2".equals(text(plant, "connect_type")) ? "Self-consumption, surplus fed in" : "Full feed-in");
        answer.addProperty("ps_type", text(plant, "ps_type"));
        answer.addProperty("latitude", text(plant, "latitude"));
        answer.addProperty("longitude", text(plant, "longitude"));
        return ok(answer);
    }

    /** The plant's power price. */
    private JsonObject powerCharge(JsonObject request) {
        JsonObject charge = new JsonObject();
        charge.addProperty("default_charge", find("plants", "ps_id", text(request, "ps_id")).get("price").getAsString());
        charge.addProperty("code_type", "1");
        JsonObject yuan = new JsonObject();
        yuan.addProperty("code_name", "Yuan");
        yuan.addProperty("code_value", "1");
        JsonArray currencies = new JsonArray();
        currencies.add(yuan);
        JsonObject answer = new JsonObject();
        answer.add("powerChargeDataMap", charge);
        answer.add("currencyTypeList", currencies);
        return ok(answer);
    }

    /** is_exist 1 with a message when a plant has a device of the serial number, else 0. */
    private JsonObject checkSn(JsonObject request) {
        boolean known = find("devices", "sn", text(request, "sn")) != null;
        JsonObject answer = new JsonObject();
        answer.addProperty("is_exist", known ? "1" : "0");
        answer.addProperty("message", known ? "The device " + text(request, "sn") + " belongs to a plant already" : "");
        return ok(answer);
    }

    /** Each "lon,lat" of coords (";" between points) in degrees, minutes and seconds, "D|M|S". */
    private JsonObject convertCoordinates(JsonObject request) {
        JsonArray points = new JsonArray();
        for (String pair : text(request, "coords").split(";")) {
            String[] lonLat = pair.split(",");
            JsonObject point = new JsonObject();
            point.addProperty("lon", dms(Double.parseDouble(lonLat[0])));
            point.addProperty("lat", dms(Double.parseDouble(lonLat[1])));
            points.add(point);
        }
        JsonObject answer = new JsonObject();
        answer.add("list", points);
        return ok(answer);
    }

    private static String dms(double degrees) {
        double seconds = Math.abs(degrees) * 3600;
        return String.format(Locale.ROOT, "%d|%d|%.2f", (int) (seconds / 3600), (int) (seconds % 3600 / 60), seconds % 60);
    }

    /** A new plant with the device of the serial number, and its account (the e-mail address or the phone) with the password. */
    private JsonObject registerPs(JsonObject request) {
        JsonObject answer = new JsonObject();
        String sn = text(request, "sn");
        String account = text(request, "email").isEmpty() ? text(request, "moble_tel") : text(request, "email");
        if (find("devices", "sn", sn) != null || account(account) != null) {
            answer.addProperty("flag", "0");
            answer.addProperty("msg", "The device or the account is registered already");
            return ok(answer);
        }
        String psId = String.valueOf(6000 + data.getAsJsonArray("plants").size());
        JsonObject plant = new JsonObject();
        plant.addProperty("ps_id", psId);
        plant.addProperty("ps_name", text(request, "ps_name"));
        plant.addProperty("ps_type", Integer.parseInt(text(request, "ps_type")));
        plant.addProperty("status", "3");
        plant.addProperty("install_date", LocalDate.now() + " 00:00:00");
        plant.addProperty("location", text(request, "ps_location"));
        plant.addProperty("longitude", text(request, "longitude"));
        plant.addProperty("latitude", text(request, "latitude"));
        JsonObject picture = new JsonObject();
        picture.addProperty("picture_url", "");
        picture.addProperty("picture_name", "");
        plant.add("imageinfo", picture);
        JsonObject capacity = new JsonObject();
        capacity.addProperty("value", round(Double.parseDouble(text(request, "design_capacity")) / 1000));
        capacity.addProperty("unit", "kWp");
        plant.add("design_capacity", capacity);
        // Nothing read or known yet: the readings zero, the price unset, no weather.
        String[][] readings = {{"curr_power", "kW"}, {"today_energy", "kWh"}, {"total_energy", "kWh"}, {"today_income", "Yuan"},
                {"total_income", "Yuan"}, {"co2_reduce", "t"}};
        for (String[] reading : readings) {
            JsonObject zero = new JsonObject();
            zero.addProperty("value", "0");
            zero.addProperty("unit", reading[1]);
            plant.add(reading[0], zero);
        }
        plant.addProperty("ps_status", "1");
        plant.addProperty("description", "");
        plant.addProperty("price", 0);
        plant.addProperty("connect_type", "1");
        plant.add("weather", new JsonArray());
        plant.add("daily_energy", new JsonObject());
        data.getAsJsonArray("plants").add(plant);
        addDevice(psId, sn, 1, "Inverter 1");
        JsonObject user = data.getAsJsonArray("users").get(0).getAsJsonObject().deepCopy();
        user.addProperty("user_id", String.valueOf(2000 + data.getAsJsonArray("users").size()));
        user.addProperty("user_account", account);
        user.addProperty("user_name", account);
        user.addProperty("password", text(request, "user_password"));
        user.addProperty("mobile_tel", text(request, "moble_tel"));
        user.addProperty("email", text(request, "email"));
        user.addProperty("ps_id", psId);
        data.getAsJsonArray("users").add(user);
        answer.addProperty("flag", "1");
        return ok(answer);
    }

    /** A device of the plant, the first of its type. */
    private void addDevice(String psId, String sn, int type, String name) {
        JsonObject device = new JsonObject();
        device.addProperty("ps_id", psId);
        device.addProperty("sn", sn);
        device.addProperty("device_type", type);
        device.addProperty("device_name", name);
        device.addProperty("ps_key", psId + "_" + type + "_1_1");
        device.addProperty("dev_status", "1");
        data.getAsJsonArray("devices").add(device);
    }

    /** The serial number change ("old,new" in sn_modify) or addition (sn_add) of a device of the plant. */
    private JsonObject updateSn(JsonObject request) {
        String psId = text(request, "ps_id");
        JsonObject answer = new JsonObject();
        if (request.has("sn_add")) {
            addDevice(psId, text(request, "sn_add"), 22, "Communication module");
            answer.addProperty("flag", "1");
            return ok(answer);
        }
        String[] oldAndNew = text(request, "sn_modify").split(",");
        JsonObject device = find("devices", "sn", oldAndNew[0].trim());
        boolean done = device != null && text(device, "ps_id").equals(psId);
        if (done) {
            device.addProperty("sn", oldAndNew[1].trim());
        }
        answer.addProperty("flag", done ? "1" : "0");
        answer.addProperty("message", done ? "" : "The plant has no device " + oldAndNew[0]);
        return ok(answer);
    }

    /** Stores the plant's edited name, place and its coordinates, description, install date, connection type and capacity (W). */
    private JsonObject updatePlant(JsonObject request) {
        if (request.has("sn_modify") || request.has("sn_add")) {
            return updateSn(request);
        }
        JsonObject plant = find("plants", "ps_id", text(request, "ps_id"));
        plant.addProperty("ps_name", text(request, "ps_name"));
        plant.addProperty("location", text(request, "ps_location"));
        plant.addProperty("description", text(request, "description"));
        plant.addProperty("install_date", text(request, "install_date"));
        plant.addProperty("connect_type", text(request, "connect_type"));
        plant.addProperty("longitude", text(request, "longitude"));
        plant.addProperty("latitude", text(request, "latitude"));
        plant.getAsJsonObject("design_capacity").addProperty("value", round(Double.parseDouble(text(request, "design_capacity")) / 1000));
        JsonObject answer = new JsonObject();
        answer.addProperty("flag", "1");
        return ok(answer);
    }

    /** Stores the plant's power price (default_charge), the price of its income from then on. */
    private JsonObject updatePrice(JsonObject request) {
        find("plants", "ps_id", text(request, "ps_id")).addProperty("price", Double.parseDouble(text(request, "default_charge")));
        JsonObject answer = new JsonObject();
        answer.addProperty("flag", "1");
        return ok(answer);
    }

    /** A page (curPage from 1 of size; -1 for all) of the plant's work orders of the statuses asked. */
    private JsonObject workOrders(JsonObject request) {
        List<String> statuses = Arrays.asList(text(request, "status").split(","));
        JsonArray orders = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("work_orders")) {
            JsonObject order = element.getAsJsonObject();
            if (text(order, "ps_id").equals(text(request, "ps_id")) && statuses.contains(text(order, "status"))) {
                orders.add(order);
            }
        }
        return ok(page(orders, request));
    }

    private static JsonObject page(JsonArray all, JsonObject request) {
        int page = Integer.parseInt(text(request, "curPage"));
        int size = Integer.parseInt(text(request, "size"));
        JsonArray part = new JsonArray();
        for (int i = 0; i < all.size(); i++) {
            if (page < 1 || size < 1 || (i >= (page - 1) * size && i < page * size)) {
                part.add(all.get(i));
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("rowCount", all.size());
        answer.add("pageList", part);
        return answer;
    }

    private JsonObject workOrderDetail(JsonObject request) {
        JsonObject order = find("work_orders", "order_id", text(request, "order_id"));
        if (order == null) {
            return result("0", "No such work order", null);
        }
        JsonArray detail = new JsonArray();
        detail.add(order);
        JsonObject answer = new JsonObject();
        answer.add("work_order_detail", detail);
        answer.add("leave_message_list", order.get("messages"));
        return ok(answer);
    }

    /** Adds the message to the order's thread: type "1" from the household, else from the service. */
    private JsonObject sendMessage(JsonObject request) {
        JsonObject order = find("work_orders", "order_id", text(request, "order_id"));
        JsonObject message = new JsonObject();
        message.addProperty("content", text(request, "content"));
        message.addProperty("create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        message.addProperty("status", "1".equals(text(request, "type")) ? 1 : 0);
        order.getAsJsonArray("messages").add(message);
        return ok(code("1"));
    }

    /**
     * A rating of evaluate_type ("1" an installer, "2" a work order) for object_id. code 1: kept, first of the
     * object's ratings, and a rated order becomes status 3; 0: a level outside 1 to 5; 2: nothing of that id
     * to rate; 3: the order is not finished; 4: the order is rated already.
     */
    private JsonObject submitEvaluation(JsonObject request) {
        String type = text(request, "evaluate_type");
        String id = text(request, "object_id");
        JsonObject order = "2".equals(type) ? find("work_orders", "order_id", id) : null;
        String level = text(request, "level");
        if (!level.matches("[1-5]")) {
            return ok(code("0"));
        }
        if (order == null && ("2".equals(type) || find("users", "installer_org_id", id) == null)) {
            return ok(code("2"));
        }
        if (order != null && !"2".equals(text(order, "status"))) {
            return ok(code("1".equals(text(order, "status")) ? "3" : "4"));
        }
        JsonObject evaluation = new JsonObject();
        evaluation.addProperty("evaluate_type", type);
        evaluation.addProperty("object_id", id);
        evaluation.addProperty("content", text(request, "content"));
        evaluation.addProperty("level", level);
        JsonArray evaluations = new JsonArray();
        evaluations.add(evaluation);
        evaluations.addAll(data.getAsJsonArray("evaluations"));
        data.add("evaluations", evaluations);
        if (order != null) {
            order.addProperty("status", 3);
        }
        return ok(code("1"));
    }

    private static JsonObject code(String code) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        return answer;
    }

    /** The user's plant's faults by kind: 1 faults, 2 warnings, 3 prompts, 4 advice. */
    private JsonObject faultCount(JsonObject user) {
        String[] names = {"fault1", "warn1", "prompt1", "advice1"};
        JsonObject answer = new JsonObject();
        for (int kind = 1; kind <= names.length; kind++) {
            int count = 0;
            for (JsonElement fault : data.getAsJsonArray("faults")) {
                if (text(fault.getAsJsonObject(), "ps_id").equals(text(user, "ps_id"))
                        && text(fault.getAsJsonObject(), "fault_type").equals(String.valueOf(kind))) {
                    count++;
                }
            }
            answer.addProperty(names[kind - 1], count);
        }
        return ok(answer);
    }

    /** A page of the plant's faults of the kinds (fault_type) and process statuses asked. */
    private JsonObject faults(JsonObject request) {
        List<String> kinds = Arrays.asList(text(request, "fault_type").split(","));
        List<String> statuses = Arrays.asList(text(request, "process_status").split(","));
        JsonArray faults = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("faults")) {
            JsonObject fault = element.getAsJsonObject();
            if (text(fault, "ps_id").equals(text(request, "ps_id")) && kinds.contains(text(fault, "fault_type"))
                    && statuses.contains(text(fault, "process_status"))) {
                faults.add(fault);
            }
        }
        return ok(page(faults, request));
    }

    /** Keeps the uploaded file and answers where it is served. */
    private JsonObject uploadImage(JsonObject request) {
        String fileId = String.valueOf(images.size() + 1);
        images.put(fileId, Base64.getDecoder().decode(text(request, "file_content")));
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "true");
        answer.addProperty("file_id", fileId);
        answer.addProperty("url", baseUrl() + "/images/" + fileId);
        return ok(answer);
    }

    /** The first of the images given becomes the plant's picture. */
    private JsonObject updateStationImages(JsonObject request) {
        JsonObject plant = find("plants", "ps_id", text(request, "ps_id"));
        plant.add("imageinfo", JsonParser.parseString(text(request, "images")).getAsJsonArray().get(0));
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "true");
        return ok(answer);
    }

    private JsonObject devices(JsonObject request) {
        JsonArray list = new JsonArray();
        for (JsonElement device : data.getAsJsonArray("devices")) {
            if (text(device.getAsJsonObject(), "ps_id").equals(text(request, "ps_id"))) {
                list.add(device);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("rowCount", list.size());
        answer.add("pageList", list);
        return ok(answer);
    }

    private static double sum(JsonArray readings) {
        double sum = 0;
        for (JsonElement reading : readings) {
            sum += reading.getAsDouble();
        }
        return sum;
    }

    private static String round(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    /** A new password for the account of the e-mail address whose plant has a device of the serial number. */
    private JsonObject resetPassword(JsonObject request) {
        JsonObject user = find("users", "email", text(request, "user_account"));
        JsonObject device = find("devices", "sn", text(request, "sn"));
        boolean done = user != null && device != null && text(device, "ps_id").equals(text(user, "ps_id"));
        JsonObject answer = new JsonObject();
        answer.addProperty("is_success", done ? 1 : 0);
        if (done) {
            String password = "Pw" + String.format("%06d", random.nextInt(1000000));
            user.addProperty("password", password);
            answer.addProperty("password", password);
        } else {
            answer.addProperty("msg", "The e-mail address and the serial number do not belong together");
        }
        return ok(answer);
    }

    private JsonObject find(String list, String field, String value) {
        for (JsonElement element : data.getAsJsonArray(list)) {
            if (text(element.getAsJsonObject(), field).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static JsonObject ok(JsonElement resultData) {
        return result("1", "success", resultData);
    }

    static JsonObject result(String code, String message, JsonElement resultData) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result_code", code);
        answer.addProperty("result_msg", message);
        if (resultData != null) {
            answer.add("result_data", resultData);
        }
        return answer;
    }
}
