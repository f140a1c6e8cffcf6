/*
 * Backend stand-in, cards: the city passes, delta passes and ETC cards of catalogue.json, binding
 * and activating them, their scenic spots, bookings, ID photos and the tokens the partner booking
 * pages take. A card's rightState is "00" while nobody holds it, "01" once bound and "02" once a
 * delta pass is activated.
 */
package stubs.backend;

import static stubs.backend.BackendServer.empty;
import static stubs.backend.BackendServer.obj;
import static stubs.backend.BackendServer.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

class Cards {

    private static final List<String> FREE = Arrays.asList("00", "07", "08");
    private static List<JsonObject> cards;
    private static final List<JsonObject> APPOINTMENTS = new ArrayList<>();
    private static final Map<String, String> PARTNER_TOKENS = new HashMap<>();

    static void register(Map<String, Function<BackendServer.Call, JsonObject>> m) {
        cards = new ArrayList<>();
        for (JsonElement e : Goods.catalogue.getAsJsonArray("cards")) {
            JsonObject card = e.getAsJsonObject().deepCopy();
            card.addProperty("rightState", "00");
            load(card, s(card, "productNo"));
            cards.add(card);
        }
        m.put("right.doGetRightInfo", Cards::rights);
        m.put("right.doBingRightInfo", c -> {
            String userCode = c.user().userCode;
            JsonObject card = free(c.need("rightCode", "请先输入卡号"), "rightCode");
            bind(card, userCode, c.need("holderName", "请先输入姓名"), idNumber(c), "idcard", "01");
            return obj();
        });
        m.put("doActivate", c -> {
            String userCode = c.user().userCode;
            JsonObject card = free(c.need("exchangeCode", "请先输入激活码"), "exchangeCode");
            String name = c.need("holderName", "请填写持卡人姓名");
            String number = c.need("holderIcno", "请填写证件号码");
            c.need("headImgUrl", "请上传照片");
            String idType = empty(c.s("idType")) ? "idcard" : c.s("idType");
            bind(card, userCode, name, idType.equals("idcard") ? idNumber(c) : number, idType, "02");
            card.addProperty("headImgUrl", c.s("headImgUrl"));
            card.addProperty("signOrganization", c.s("signOrganization"));
            return obj();
        });
        m.put("right.doGetNotBindRightSHPass", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject card : owned(c.user().userCode)) {
                if (s(card, "rightType").equals("PASS_CITY") && !card.has("productNo")) {
                    list.add(obj("rightCode", s(card, "rightCode"), "usageInfo", obj()));
                }
            }
            return obj("rightInfoList", list);
        });
        m.put("right.doGetEtcRightInfo", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject card : owned(c.user().userCode)) {
                if (s(card, "rightType").equals("ETC") && card.has("productNo")) {
                    JsonObject p = Goods.product(s(card, "productNo"));
                    list.add(obj("productName", s(p, "productName"), "productBasicAttr", p.get("productBasicAttr")));
                }
            }
            return obj("productInfoList", list);
        });
        m.put("right.getIdCardInfo", c -> {
            c.user();
            byte[] photo;
            try {
                photo = Base64.getMimeDecoder().decode(c.need("mediaId", "请上传照片"));
            } catch (IllegalArgumentException e) {
                throw new BackendServer.Fail("照片无法识别");
            }
            if (photo.length == 0) throw new BackendServer.Fail("照片无法识别");
            return obj("headImgUrl", BackendServer.store(photo, "photo.jpg"));
        });
        m.put("right.generateToken", c -> {
            JsonObject card = own(c, c.s("rightCode"));
            String token = Long.toHexString(Double.doubleToLongBits(Math.random()));
            PARTNER_TOKENS.put(token, s(card, "rightCode") + " / " + c.s("channelId") + " / " + s(card, "holderName"));
            return obj("token", token);
        });
        m.put("right.getEncryptRightInfo", c -> {
            JsonObject card = own(c, c.s("rightCode"));
            JsonObject detail = detail(card, c.s("rightDtlCode"));
            String info = s(card, "rightCode") + " / " + s(detail, "name") + " / " + c.s("channelId") + " / " + s(card, "holderName");
            return obj("encryptInfo", Base64.getUrlEncoder().encodeToString(info.getBytes(StandardCharsets.UTF_8)));
        });
        m.put("right.doAppointmentDisney", Cards::book);
        m.put("right.doGetAppointmentLogs", c -> {
            String userCode = c.user().userCode;
            String status = c.s("status");
            List<JsonObject> mine = new ArrayList<>();
            for (int i = APPOINTMENTS.size() - 1; i >= 0; i--) {
                JsonObject a = APPOINTMENTS.get(i);
                if (s(a, "userCode").equals(userCode) && (empty(status) || status.equals(s(a, "status")))) mine.add(a);
            }
            JsonArray page = new JsonArray();
            for (JsonObject a : Orders.page(mine, c)) {
                JsonObject view = a.deepCopy();
                view.remove("userCode");
                page.add(view);
            }
            return obj("totalCount", mine.size(), "appointmentLogsInfoList", page);
        });
        m.put("right.applyCancelAppointment", c -> {
            String userCode = c.user().userCode;
            for (JsonObject a : APPOINTMENTS) {
                if (s(a, "userCode").equals(userCode) && s(a, "orderNo").equals(c.s("orderNo"))) {
                    if (!s(a, "status").equals("00")) throw new BackendServer.Fail("该预约已取消");
                    if (s(a, "appointmentTime").substring(0, 8).compareTo(day(0)) <= 0) {
                        throw new BackendServer.Fail("已过取消时间");
                    }
                    a.addProperty("status", "01");
                    detail(own(c, s(a, "rightCode")), s(a, "rightDtlCode")).addProperty("ableCheck", "Y");
                    return obj();
                }
            }
            throw new BackendServer.Fail("预约不存在");
        });
    }

    /** The user's rights by rightState, or one card by its number for the bind flows. */
    private static JsonObject rights(BackendServer.Call c) {
        String userCode = c.user().userCode;
        JsonObject info = c.o("rightInfo");
        String code = s(info, "rightCode");
        JsonArray list = new JsonArray();
        if (!empty(code)) {
            for (JsonObject card : cards) if (s(card, "rightCode").equals(code.trim())) list.add(view(card));
        } else {
            List<String> states = Arrays.asList(String.valueOf(s(info, "rightState")).split(","));
            for (JsonObject card : owned(userCode)) if (states.contains(s(card, "rightState"))) list.add(view(card));
        }
        return obj("accessETC", "11", "totalCount", list.size(), "rightInfoList", list);
    }

    private static JsonObject view(JsonObject card) {
        JsonObject product = card.has("productNo") ? Goods.product(s(card, "productNo")) : null;
        return obj("rightType", s(card, "rightType"), "rightCode", s(card, "rightCode"), "rightState", s(card, "rightState"),
                "rightName", s(product, "productName"), "rightTypeCode", s(product, "productNo"),
                "cardUrl", s(card, "cardUrl"), "holderName", s(card, "holderName"), "holderIcno", s(card, "holderIcno"),
                "idType", s(card, "idType"),
                "usageInfo", obj("useDays", s(product, "useDays"), "activateEndDate", s(card, "activateEndDate"),
                        "bindTime", s(card, "bindTime")),
                "rightDetailInfoList", details(card), "rightCheckInfoList", new JsonArray());
    }

    private static JsonObject book(BackendServer.Call c) {
        JsonObject card = own(c, c.s("rightCode"));
        JsonObject detail = detail(card, c.s("rightDtlCode"));
        if (!"1".equals(s(detail, "isAppointment")) || !"local".equals(s(detail, "appointmentChannel"))) {
            throw new BackendServer.Fail("该景点无需预约");
        }
        if ("N".equals(s(detail, "ableCheck"))) throw new BackendServer.Fail("该景点已预约");
        String date = c.need("useDate", "请先选择日期");
        if (!date.matches("\\d{8}(\\d{6})?") || date.substring(0, 8).compareTo(day(0)) <= 0) {
            throw new BackendServer.Fail("请选择明天及以后的日期");
        }
        String orderNo = "AP" + System.currentTimeMillis() + APPOINTMENTS.size();
        APPOINTMENTS.add(obj("id", String.valueOf(APPOINTMENTS.size() + 1), "userCode", c.user().userCode,
                "orderNo", orderNo, "rightCode", s(card, "rightCode"), "rightDtlCode", s(detail, "code"),
                "rightDtlName", s(detail, "name"), "appointmentTime", date, "name", c.need("holderName", "缺少游客姓名"),
                "idnumber", c.need("holderIcno", "缺少证件号码"), "idtype", s(card, "idType"), "status", "00",
                "ableCancel", "11", "voucher", orderNo.substring(2)));
        detail.addProperty("ableCheck", "N");
        return obj();
    }

    static String partner(Map<String, String> query) {
        if (query.containsKey("token")) {
            String right = PARTNER_TOKENS.get(query.get("token"));
            return right == null ? "凭证无效" : "合作方预约页（替身）。凭证有效：" + right;
        }
        try {
            return "合作方预约页（替身）。权益信息：" + new String(Base64.getUrlDecoder().decode(String.valueOf(query.get("info"))), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "权益信息无效";
        }
    }

    // ---- card state, also used by Goods and Orders ----

    static List<JsonObject> owned(String userCode) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject card : cards) if (userCode.equals(s(card, "memberCode"))) list.add(card);
        return list;
    }

    static JsonObject own(BackendServer.Call c, String rightCode) {
        for (JsonObject card : owned(c.user().userCode)) if (s(card, "rightCode").equals(rightCode)) return card;
        throw new BackendServer.Fail("未找到该卡片");
    }

    static JsonObject ownEtc(BackendServer.Call c) {
        JsonObject card = own(c, c.s("rightCode"));
        if (!s(card, "rightType").equals("ETC")) throw new BackendServer.Fail("不是ETC卡");
        return card;
    }

    static JsonArray details(JsonObject card) {
        return card.has("rightDetailInfoList") ? card.getAsJsonArray("rightDetailInfoList") : new JsonArray();
    }

    private static JsonObject detail(JsonObject card, String code) {
        for (JsonElement d : details(card)) if (s(d.getAsJsonObject(), "code").equals(code)) return d.getAsJsonObject();
        throw new BackendServer.Fail("该卡片不含此景点");
    }

    private static JsonObject free(String number, String field) {
        for (JsonObject card : cards) {
            if (number.equals(s(card, field))) {
                if (!FREE.contains(s(card, "rightState"))) throw new BackendServer.Fail("该卡片已被绑定");
                return card;
            }
        }
        throw new BackendServer.Fail("卡号不存在");
    }

    private static String idNumber(BackendServer.Call c) {
        String number = c.need("holderIcno", "请先输入身份证号").toUpperCase();
        if (!number.matches("\\d{17}[\\dX]")) throw new BackendServer.Fail("身份证号格式不正确");
        return number;
    }

    private static void bind(JsonObject card, String userCode, String name, String number, String idType, String state) {
        card.addProperty("memberCode", userCode);
        card.addProperty("holderName", name);
        card.addProperty("holderIcno", number);
        card.addProperty("idType", idType);
        card.addProperty("rightState", state);
        card.addProperty("bindTime", day(0));
        if (card.has("productNo")) load(card, s(card, "productNo"));
    }

    /** Puts a product on a card: its name, spots and, once bound, its last day. */
    static void load(JsonObject card, String productNo) {
        JsonObject product = productNo == null ? null : Goods.product(productNo);
        if (product != null) card.addProperty("productNo", productNo);
        String spots = s(product, "details") != null ? s(product, "details") : s(card, "details");
        if (spots != null) card.add("rightDetailInfoList", Goods.catalogue.getAsJsonObject("spots").get(spots).deepCopy());
        if (card.has("memberCode") && s(product, "useDays") != null) {
            card.addProperty("activateEndDate", day(Integer.parseInt(s(product, "useDays"))));
        }
    }

    /**
     * Hands out cards nobody holds or was given yet: city cards get the product and are answered
     * by number, delta passes by their activation code.
     */
    static List<String> issue(String rightType, JsonObject product, int count, String orderNo) {
        List<String> codes = new ArrayList<>();
        for (JsonObject card : cards) {
            if (codes.size() == count) break;
            if (!s(card, "rightType").equals(rightType) || card.has("issuedTo") || !FREE.contains(s(card, "rightState"))) continue;
            if (rightType.equals("PASS_CITY") && card.has("productNo")) continue;
            if (rightType.equals("CSJ_PASS") && !s(product, "productNo").equals(s(card, "productNo"))) continue;
            card.addProperty("issuedTo", orderNo);
            if (rightType.equals("PASS_CITY")) load(card, s(product, "productNo"));
            codes.add(s(card, rightType.equals("CSJ_PASS") ? "exchangeCode" : "rightCode"));
        }
        return codes;
    }

    /** Puts a bought product on the named cards of a type. */
    static void load(String rightType, List<String> rightCodes, String productNo) {
        for (JsonObject card : cards) {
            if (s(card, "rightType").equals(rightType) && rightCodes.contains(s(card, "rightCode"))) load(card, productNo);
        }
    }

    static String day(int plus) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, plus);
        return new SimpleDateFormat("yyyyMMdd").format(cal.getTime());
    }
}
