/*
 * Backend stand-in, accounts: SMS codes, login by code, password or WeChat, passwords, phone
 * changes, the profile, addresses, travellers and invoice titles. The SMS gateway and WeChat's
 * sign-in are not rebuilt: a code is printed and kept for BackendServer.smsCode, and a
 * WeChat tempCode stands for the openId "wx_" + tempCode.
 */
package stubs.backend;

import static stubs.backend.BackendServer.empty;
import static stubs.backend.BackendServer.obj;
import static stubs.backend.BackendServer.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

class Accounts {

    static final Map<String, User> USERS = new LinkedHashMap<>();
    static final Map<String, String> CODES = new HashMap<>();
    static final Set<String> TOKENS = new HashSet<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Request flags and the beans' local selection marks, which are not stored. */
    private static final List<String> LOCAL = java.util.Arrays.asList("isDelete", "dataStatus", "isSelect", "isSelected");
    private static int serial;

    static class User {
        final String userCode = "U" + (100000 + ++serial);
        String phone, password, openId;
        final JsonObject userData = new JsonObject();
        final List<JsonObject> addresses = new ArrayList<>();
        final List<JsonObject> travellers = new ArrayList<>();
        final List<JsonObject> invoices = new ArrayList<>();
    }

    static void register(Map<String, Function<BackendServer.Call, JsonObject>> m) {
        m.put("app.appSendCode", Accounts::sendCode);
        m.put("app.appLogin", Accounts::login);
        m.put("app.appUpdateUserLoginPwd", Accounts::setPassword);
        m.put("app.appBindNewPhone", Accounts::bindNewPhone);
        m.put("app.doGetUploadToken", c -> {
            c.user();
            String token = Long.toHexString(RANDOM.nextLong());
            TOKENS.add(token);
            return obj("tokenStr", token);
        });
        m.put("busi.getArea", c -> {
            JsonArray data = new JsonArray();
            for (JsonElement code : Goods.catalogue.getAsJsonArray("areas")) data.add(obj("valueStr", code));
            return obj("data", data);
        });
        m.put("busi.findUser", c -> {
            User u = c.user();
            JsonObject data = u.userData.deepCopy();
            data.add("receiptReceiverData", BackendServer.json(u.addresses));
            data.add("travelerReceiverData", BackendServer.json(u.travellers));
            return obj("userInfo", obj("memberPhone", u.phone, "userData", data));
        });
        m.put("busi.updateUser", c -> {
            User u = c.user();
            JsonObject info = c.o("userInfo");
            JsonObject data = info == null ? null : info.getAsJsonObject("userData");
            if (data == null) throw new BackendServer.Fail("缺少用户信息");
            for (String key : new String[]{"nickName", "name", "email", "sex", "birthDate", "headImgUrl"}) {
                if (data.has(key)) u.userData.add(key, data.get(key));
            }
            return obj();
        });
        m.put("busi.doUpdateReceiptReceiverData", c -> save(c.user().addresses, c.o("receiptReceiverData"), "recodeNo", "1",
                "receiverName", "receiverPhone", "province", "city", "area", "deliveryAddress"));
        m.put("busi.doUpdateTravelerReceiverData", c -> save(c.user().travellers, c.o("userReceiverData"), "recodeNo", "1",
                "receiverName", "receiverPhone"));
        m.put("busi.getInvoice", c -> obj("userInvoiceInfoList", BackendServer.json(c.user().invoices)));
        m.put("busi.saveInvoice", c -> {
            JsonObject invoice = c.o("invoiceInfo");
            if (invoice != null) invoice.remove("id");
            return save(c.user().invoices, invoice, "id", "Y", "type", "title", "phone", "email");
        });
        m.put("busi.updateInvoice", c -> save(c.user().invoices, c.o("invoiceInfo"), "id", "Y", "type", "title", "phone", "email"));
    }

    private static JsonObject sendCode(BackendServer.Call c) {
        String phone = c.need("phone", "请先填写手机号");
        if (!phone.matches("\\d{5,20}")) throw new BackendServer.Fail("手机号格式不正确");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        CODES.put(phone, code);
        System.out.println("[backend] SMS to " + phone + ": " + code);
        return obj();
    }

    /** A code is good once, for the phone it was sent to. */
    private static void checkCode(BackendServer.Call c, String phone) {
        String code = c.need("smsCode", "请先输入验证码");
        if (!code.equals(CODES.get(phone))) throw new BackendServer.Fail("验证码错误或已过期");
        CODES.remove(phone);
    }

    private static User byPhone(String phone) {
        for (User u : USERS.values()) if (phone.equals(u.phone)) return u;
        return null;
    }

    private static JsonObject login(BackendServer.Call c) {
        String type = String.valueOf(c.s("loginType"));
        User user;
        if (type.equals("wx")) {
            String openId = "wx_" + c.need("tempCode", "微信授权失败");
            user = null;
            for (User u : USERS.values()) if (openId.equals(u.openId)) user = u;
            if (user == null) {
                return obj("retCode", "03", "retMsg", "请绑定手机号", "userLogin", obj("loginData", obj("openId", openId)));
            }
        } else if (type.equals("account")) {
            user = byPhone(c.need("phone", "请先输入手机号"));
            if (user == null || user.password == null || !user.password.equals(c.s("password"))) {
                throw new BackendServer.Fail("账号或密码错误");
            }
        } else if (type.equals("phone")) {
            String phone = c.need("phone", "请先输入手机号");
            checkCode(c, phone);
            user = byPhone(phone);
            if (user == null) {
                user = new User();
                user.phone = phone;
                USERS.put(user.userCode, user);
            }
            String openId = c.s("loginUnicode");
            if (!empty(openId)) {
                for (User u : USERS.values()) if (openId.equals(u.openId)) u.openId = null;
                user.openId = openId;
            }
        } else {
            throw new BackendServer.Fail("不支持的登录方式");
        }
        return obj("userLogin", obj("userCode", user.userCode, "loginType", type, "loginCode", user.phone,
                "loginUnicode", user.openId));
    }

    private static JsonObject setPassword(BackendServer.Call c) {
        String phone = c.need("phone", "请先填写手机号");
        String password = c.need("password", "请先输入密码");
        User user = byPhone(phone);
        if (user == null) throw new BackendServer.Fail("该手机号尚未注册");
        checkCode(c, phone);
        user.password = password;
        return obj();
    }

    private static JsonObject bindNewPhone(BackendServer.Call c) {
        User user = c.user();
        String phone = c.need("phone", "请先填写手机号");
        User other = byPhone(phone);
        if (other != null && other != user) throw new BackendServer.Fail("该手机号已绑定其他账号");
        checkCode(c, phone);
        user.phone = phone;
        return obj();
    }

    /**
     * Adds, changes or deletes (isDelete "1") one record of a user's list, by its key field; a
     * record saved as the default ("1" or "Y") takes that mark from the others.
     */
    private static JsonObject save(List<JsonObject> records, JsonObject in, String key, String yes, String... required) {
        if (in == null) throw new BackendServer.Fail("缺少数据");
        JsonObject old = null;
        for (JsonObject r : records) if (empty(s(in, key)) ? same(r, in, key) : s(in, key).equals(s(r, key))) old = r;
        if ("1".equals(s(in, "isDelete")) || "01".equals(s(in, "dataStatus"))) {
            if (old == null) throw new BackendServer.Fail("记录不存在");
            records.remove(old);
            return obj();
        }
        if (old == null && !empty(s(in, key))) throw new BackendServer.Fail("记录不存在");
        JsonObject merged = old == null ? new JsonObject() : old;
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            if (!LOCAL.contains(e.getKey()) && e.getValue().isJsonPrimitive()) merged.add(e.getKey(), e.getValue());
        }
        for (String field : required) if (empty(s(merged, field))) throw new BackendServer.Fail("请填写完整信息");
        if (old == null) {
            merged.addProperty(key, Long.toString(System.nanoTime(), 36));
            records.add(merged);
        }
        if (yes.equals(s(merged, "isDefault"))) {
            for (JsonObject r : records) if (r != merged) r.addProperty("isDefault", yes.equals("Y") ? "N" : "0");
        }
        return obj();
    }

    /** Without its key a record is known by its content, its default mark aside. */
    private static boolean same(JsonObject record, JsonObject in, String key) {
        for (Map.Entry<String, JsonElement> e : record.entrySet()) {
            if (!e.getKey().equals(key) && !e.getKey().equals("isDefault") && !e.getValue().getAsString().equals(s(in, e.getKey()))) {
                return false;
            }
        }
        return true;
    }
}
