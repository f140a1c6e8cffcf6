/*
 * Backend stand-in, orders: preview, check and save, pay types, the cashier page, lists, details,
 * cancelling, refunds and invoices. Payment is a billing service and is not rebuilt: an order stays
 * unpaid ("06") until a test calls BackendServer.markPaid; an unpaid order is cancelled
 * ("05") when its pay time runs out.
 */
package stubs.backend;

import static stubs.backend.BackendServer.empty;
import static stubs.backend.BackendServer.obj;
import static stubs.backend.BackendServer.s;
import static stubs.backend.BackendServer.value;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

class Orders {

    private static final long PAY_SECONDS = 30 * 60;
    private static final String[] PAY_ISSUES = {"wx", "ali", "UnionPay"};
    private static final List<JsonObject> ORDERS = new ArrayList<>();

    static void register(Map<String, Function<BackendServer.Call, JsonObject>> m) {
        m.put("busi.previewOrder", c -> {
            Accounts.User user = c.user();
            JsonObject product = Goods.product(c.need("productNo", "缺少产品编号"));
            if (!s(Goods.goodsOf(s(product, "productNo")), "goodsNo").equals(c.s("goodsNo"))) {
                throw new BackendServer.Fail("产品信息不存在");
            }
            return obj("productInfoList", BackendServer.list(Goods.productView(product)),
                    "userInfo", obj("userData", obj("receiptReceiverData", BackendServer.json(user.addresses))));
        });
        m.put("busi.checkOrder", c -> {
            check(c);
            return obj();
        });
        m.put("busi.orderGoods", Orders::save);
        m.put("right.doAddPurchase", c -> {
            Goods.addOn(Cards.ownEtc(c), s(Goods.goodsOf(s(product(c), "productNo")), "goodsNo"), c.s("rightDtlCode"));
            return save(c);
        });
        m.put("busi.toPayOrder", c -> {
            unpaid(own(c));
            return payTypes(obj());
        });
        m.put("busi.payOrder", c -> {
            JsonObject order = unpaid(own(c));
            String issue = c.need("payIssue", "未选定支付方式");
            if (!java.util.Arrays.asList(PAY_ISSUES).contains(issue)) throw new BackendServer.Fail("不支持的支付方式");
            order.addProperty("payIssue", issue);
            return obj("url", BackendServer.base() + "cashier?orderNo=" + s(order, "orderNo"),
                    "orderAmount", order.get("amount"));
        });
        m.put("busi.getOrderList", c -> {
            String userCode = c.user().userCode;
            List<JsonObject> mine = new ArrayList<>();
            for (int i = ORDERS.size() - 1; i >= 0; i--) {
                JsonObject order = expire(ORDERS.get(i));
                if (!s(order, "userCode").equals(userCode)) continue;
                if (!empty(c.s("status")) && !c.s("status").equals(s(order, "status"))) continue;
                if (!empty(c.s("orderType")) && !c.s("orderType").equals(s(order, "orderType"))) continue;
                mine.add(order);
            }
            JsonArray list = new JsonArray();
            for (JsonObject order : page(mine, c)) list.add(view(order, false));
            return obj("orderInfoList", list);
        });
        m.put("busi.getOrderDetail", c -> obj("orderInfo", view(own(c), true)));
        m.put("busi.cancelOrder", c -> {
            unpaid(own(c)).addProperty("status", "05");
            return obj();
        });
        m.put("busi.applyRefundAmount", c -> {
            JsonObject order = own(c);
            if (!s(order, "status").equals("04")) throw new BackendServer.Fail("该订单不可退款");
            order.addProperty("status", "02");
            return obj();
        });
        m.put("busi.applyInvoice", c -> {
            JsonObject order = own(c);
            if (!s(order, "status").equals("04") && !s(order, "status").equals("03")) {
                throw new BackendServer.Fail("该订单暂不可开票");
            }
            if (order.has("invoice")) throw new BackendServer.Fail("该订单已申请开票");
            JsonObject apply = c.o("applyInvoice");
            JsonObject invoice = apply == null ? null : apply.getAsJsonObject("invoiceInfo");
            if (invoice == null || empty(s(invoice, "title")) || empty(s(invoice, "email"))) {
                throw new BackendServer.Fail("请先填选您的发票抬头");
            }
            order.add("invoice", invoice);
            return obj();
        });
    }

    static boolean markPaid(String orderNo) {
        for (JsonObject order : ORDERS) {
            if (!s(order, "orderNo").equals(orderNo) || !s(expire(order), "status").equals("06")) continue;
            order.addProperty("status", "04");
            JsonObject product = Goods.product(s(order, "productNo"));
            int count = order.get("buyNumber").getAsInt();
            String type = s(order, "orderType");
            List<String> vouchers = new ArrayList<>();
            if (type.equals("PASS") && order.has("rightCodeList")) {
                Cards.load("PASS_CITY", strings(order.getAsJsonArray("rightCodeList")), s(product, "productNo"));
            } else if (type.equals("PASS") || type.equals("CSJ_PASS")) {
                vouchers = Cards.issue(type.equals("PASS") ? "PASS_CITY" : "CSJ_PASS", product, count, orderNo);
            } else if (type.equals("ETC_RIGHT")) {
                JsonObject man = order.getAsJsonArray("useManInfo").get(0).getAsJsonObject();
                Cards.load("ETC", java.util.Collections.singletonList(s(man, "etcCardNo")), s(product, "productNo"));
            }
            order.add("vouchers", BackendServer.json(vouchers));
            return true;
        }
        return false;
    }

    static String cashier(String orderNo) {
        for (JsonObject order : ORDERS) {
            if (s(order, "orderNo").equals(orderNo)) {
                String status = s(expire(order), "status");
                return "订单号 " + orderNo + "\n金额 ￥" + String.format("%.2f", order.get("amount").getAsInt() / 100.0)
                        + "\n支付方式 " + s(order, "payIssue") + "\n" + (status.equals("06")
                        ? "本收银台是支付服务的替身，不会完成付款。" : "订单状态 " + status);
            }
        }
        return "订单不存在";
    }

    /** The page asked for by pageNum (from 1) and pageSize. */
    static List<JsonObject> page(List<JsonObject> all, BackendServer.Call c) {
        int num = Math.max(1, number(c.s("pageNum"), 1));
        int size = Math.max(1, number(c.s("pageSize"), 10));
        int from = Math.min(all.size(), (num - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static int number(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static JsonObject product(BackendServer.Call c) {
        JsonArray infos = c.q.getAsJsonArray("saveOrderInfoList");
        if (infos == null || infos.size() == 0) throw new BackendServer.Fail("订单信息不完整");
        return Goods.product(s(infos.get(0).getAsJsonObject(), "productNo"));
    }

    /** Checks an order request and returns its line with the chosen strategy and the amounts. */
    private static JsonObject check(BackendServer.Call c) {
        Accounts.User user = c.user();
        JsonObject product = product(c);
        JsonObject goods = Goods.goodsOf(s(product, "productNo"));
        JsonObject line = c.q.getAsJsonArray("saveOrderInfoList").get(0).getAsJsonObject();
        int count = number(s(line, "buyNumber"), 0);
        if (count < 1) throw new BackendServer.Fail("购买数量有误");
        String type = String.valueOf(c.s("orderType"));
        if (!type.equals(kind(goods))) throw new BackendServer.Fail("订单类型有误");
        JsonArray skus = line.getAsJsonArray("skuInfoList");
        JsonObject sku = skus == null || skus.size() == 0 ? new JsonObject() : skus.get(0).getAsJsonObject();
        if (!s(product.getAsJsonArray("skuInfoList").get(0).getAsJsonObject(), "skuNo").equals(s(sku, "skuNo"))) {
            throw new BackendServer.Fail("规格信息有误");
        }
        JsonObject strategy = null;
        for (JsonElement e : product.getAsJsonArray("strategyInfoList")) {
            JsonObject st = e.getAsJsonObject();
            if (s(st, "id").equals(s(sku, "strategyInfoId"))) strategy = st;
        }
        if (strategy == null) throw new BackendServer.Fail("配送方式有误");
        int shipping = 0;
        if (s(strategy, "type").equals("00")) {
            JsonArray to = sku.getAsJsonArray("receiptReceiverDataList");
            if (to == null || to.size() == 0 || empty(s(to.get(0).getAsJsonObject(), "deliveryAddress"))) {
                throw new BackendServer.Fail("请先选择收货地址");
            }
            shipping = Integer.parseInt(s(strategy, "value"));
        }
        JsonArray codes = line.getAsJsonArray("rightCodeList");
        if (s(strategy, "type").equals("05")) {
            if (codes == null || codes.size() != count) throw new BackendServer.Fail("请选择" + count + "张卡片");
            for (String code : strings(codes)) {
                JsonObject card = Cards.own(c, code);
                if (!s(card, "rightType").equals("PASS_CITY") || card.has("productNo")) {
                    throw new BackendServer.Fail("卡片" + code + "不是空卡");
                }
            }
        }
        int price = product.get("salePrice").getAsInt();
        return obj("orderType", type, "userCode", user.userCode, "productNo", s(product, "productNo"), "buyNumber", count,
                "strategyId", s(strategy, "id"), "receivers", sku.get("receiptReceiverDataList"), "useManInfo", sku.get("useManInfo"),
                "rightCodeList", s(strategy, "type").equals("05") ? codes : null,
                "rightCode", c.s("rightCode"), "rightDtlCode", c.s("rightDtlCode"),
                "amount", price * count + shipping, "expressAmount", shipping);
    }

    private static JsonObject save(BackendServer.Call c) {
        JsonObject order = check(c);
        String type = s(order, "orderType");
        if (type.equals("ETC") && (empty(s(order, "rightCode")) || empty(s(order, "rightDtlCode")))) {
            throw new BackendServer.Fail("参数不足");
        }
        if (type.equals("ETC_RIGHT")) {
            JsonArray men = order.getAsJsonArray("useManInfo");
            JsonObject man = men == null || men.size() == 0 ? new JsonObject() : men.get(0).getAsJsonObject();
            if (empty(s(man, "name")) || empty(s(man, "id")) || String.valueOf(s(man, "etcCardNo")).length() != 20) {
                throw new BackendServer.Fail("请填写使用信息");
            }
        }
        long now = System.currentTimeMillis();
        String orderNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)) + String.format("%04d", ORDERS.size() + 1);
        order.addProperty("orderNo", orderNo);
        order.addProperty("status", "06");
        order.addProperty("created", now);
        ORDERS.add(order);
        return payTypes(obj("orderNo", orderNo));
    }

    private static JsonObject payTypes(JsonObject reply) {
        JsonArray issues = new JsonArray();
        for (String issue : PAY_ISSUES) issues.add(obj("payIssue", issue));
        reply.add("payTypeInfo", obj("payIssueMchntInfoList", issues));
        return reply;
    }

    private static String kind(JsonObject goods) {
        for (JsonElement tag : goods.getAsJsonArray("goodsTagInfoList")) {
            switch (String.valueOf(s(tag.getAsJsonObject(), "tagCode"))) {
                case "citypass":
                    return "PASS";
                case "CSJ":
                    return "CSJ_PASS";
                case "ETC":
                    return "ETC_RIGHT";
            }
        }
        return goods.has("rightDtlCode") ? "ETC" : "ORDINARY";
    }

    private static JsonObject own(BackendServer.Call c) {
        String userCode = c.user().userCode;
        for (JsonObject order : ORDERS) {
            if (s(order, "orderNo").equals(c.s("orderNo")) && s(order, "userCode").equals(userCode)) return expire(order);
        }
        throw new BackendServer.Fail("订单不存在");
    }

    private static JsonObject unpaid(JsonObject order) {
        if (!s(order, "status").equals("06")) throw new BackendServer.Fail("该订单不是待付款订单");
        return order;
    }

    private static long leftSeconds(JsonObject order) {
        return PAY_SECONDS - (System.currentTimeMillis() - order.get("created").getAsLong()) / 1000;
    }

    private static JsonObject expire(JsonObject order) {
        if (s(order, "status").equals("06") && leftSeconds(order) <= 0) order.addProperty("status", "05");
        return order;
    }

    private static JsonObject view(JsonObject order, boolean detail) {
        JsonObject product = Goods.product(s(order, "productNo"));
        JsonObject goods = Goods.goodsOf(s(order, "productNo"));
        JsonObject sku = obj("skuNo", s(product.getAsJsonArray("skuInfoList").get(0).getAsJsonObject(), "skuNo"),
                "expressWayCode", s(order, "strategyId"),
                "skuBasicAttr", obj("deliveryVoucher", value(order.has("vouchers") && order.getAsJsonArray("vouchers").size() > 0 ? order.get("vouchers").toString() : "")));
        JsonObject info = obj("productName", s(product, "productName"), "goodsNo", s(goods, "goodsNo"),
                "salePrice", product.get("salePrice"), "buyNumber", order.get("buyNumber"),
                "productBasicAttr", product.get("productBasicAttr"), "skuInfoList", BackendServer.list(sku),
                "strategyInfoList", product.get("strategyInfoList"));
        if (detail) {
            info.add("goodsBasicAttr", goods.get("goodsBasicAttr"));
            if (order.has("receivers")) sku.add("receiptReceiverDataBeanList", order.get("receivers"));
            if (order.has("useManInfo")) sku.add("useManInfo", order.get("useManInfo"));
        }
        String status = s(order, "status");
        JsonObject view = obj("orderNo", s(order, "orderNo"), "orderType", s(order, "orderType"), "status", status,
                "createTime", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(order.get("created").getAsLong())),
                "amount", order.get("amount"), "leftPayTime", status.equals("06") ? leftSeconds(order) : 0,
                "orderDetailInfoList", BackendServer.list(obj("orderItemNo", s(order, "orderNo") + "01", "productInfo", info)));
        if (detail) {
            view.add("expressAmount", order.get("expressAmount"));
            view.addProperty("discountAmount", 0);
            view.addProperty("premiumAmount", 0);
            view.add("payIssueList", status.equals("06") || !order.has("payIssue") ? new JsonArray()
                    : BackendServer.list(s(order, "payIssue")));
        }
        return view;
    }

    private static List<String> strings(JsonArray a) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : a) list.add(e.getAsString());
        return list;
    }
}
