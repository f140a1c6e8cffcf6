/*
 * Backend stand-in, goods: lists, details and prices of the goods in catalogue.json (city passes,
 * delta passes, ETC rights and the scenic goods an ETC card may add), with the home banners.
 */
package stubs.backend;

import static stubs.backend.BackendServer.empty;
import static stubs.backend.BackendServer.obj;
import static stubs.backend.BackendServer.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

class Goods {

    static JsonObject catalogue;

    static void load(String json) {
        catalogue = new JsonParser().parse(json).getAsJsonObject();
    }

    static void register(Map<String, Function<BackendServer.Call, JsonObject>> m) {
        m.put("busi.getGoodsList", Goods::list);
        m.put("busi.getGoodsDetail", c -> {
            JsonObject goods = goods(c.need("goodsNo", "缺少商品编号"));
            JsonObject info = summary(goods);
            info.add("goodsTagInfoList", goods.get("goodsTagInfoList"));
            info.add("productInfoList", products(goods));
            return obj("goodsInfo", info);
        });
        m.put("busi.getProductPrice", c -> {
            JsonObject product = product(c.need("productNo", "缺少产品编号"));
            SimpleDateFormat day = new SimpleDateFormat("yyyyMMddHHmmss");
            try {
                if (day.parse(c.need("startDate", "缺少日期")).after(day.parse(c.need("endDate", "缺少日期")))) {
                    throw new BackendServer.Fail("日期范围有误");
                }
            } catch (ParseException e) {
                throw new BackendServer.Fail("日期格式有误");
            }
            return obj("productInfoList", BackendServer.list(obj("productNo", s(product, "productNo"),
                    "salePrice", product.get("salePrice"))));
        });
        m.put("right.ableAddPurchaseGoods", c -> {
            JsonObject card = Cards.ownEtc(c);
            String name = c.s("goodsName");
            JsonArray list = new JsonArray();
            for (JsonObject goods : addOns(card)) {
                if (!empty(name) && !s(goods, "goodsName").contains(name.trim())) continue;
                list.add(obj("rightCode", s(card, "rightCode"), "rightDtlCode", s(goods, "rightDtlCode"),
                        "goodsInfo", summary(goods)));
            }
            return obj("rightDtlGoods", list);
        });
        m.put("right.ableAddPurchaseProduct", c -> {
            JsonObject goods = addOn(Cards.ownEtc(c), c.s("goodsNo"), c.s("rightDtlCode"));
            JsonObject info = summary(goods);
            info.add("productInfoList", products(goods));
            return obj("rightDtlGoods", info);
        });
    }

    private static JsonObject list(BackendServer.Call c) {
        List<String> tags = Arrays.asList(c.need("goodsTagNoList", "缺少商品标签").split(","));
        String name = c.s("goodsName");
        JsonArray list = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("goods")) {
            JsonObject goods = e.getAsJsonObject();
            boolean tagged = false;
            for (JsonElement tag : goods.getAsJsonArray("goodsTagInfoList")) {
                tagged |= tags.contains(s(tag.getAsJsonObject(), "tagCode"));
            }
            if (!tagged || !empty(name) && !s(goods, "goodsName").contains(name.trim())) continue;
            JsonObject item = summary(goods);
            item.add("goodsTagInfoList", goods.get("goodsTagInfoList"));
            list.add(item);
        }
        JsonObject reply = obj("goodsInfoList", list);
        if ("Y".equals(c.s("isHomePage"))) {
            reply.add("baseBroadcastPicList", catalogue.get("banners"));
            reply.add("styleInfo", obj("adInfo", catalogue.get("adInfo")));
        }
        return reply;
    }

    /** Name, number, lowest price and attributes of a goods item. */
    private static JsonObject summary(JsonObject goods) {
        int min = Integer.MAX_VALUE;
        for (JsonElement p : goods.getAsJsonArray("productInfoList")) {
            min = Math.min(min, p.getAsJsonObject().get("salePrice").getAsInt());
        }
        return obj("goodsNo", s(goods, "goodsNo"), "goodsName", s(goods, "goodsName"), "minPrice", min,
                "goodsBasicAttr", goods.get("goodsBasicAttr"));
    }

    private static JsonArray products(JsonObject goods) {
        JsonArray list = new JsonArray();
        for (JsonElement e : goods.getAsJsonArray("productInfoList")) list.add(productView(e.getAsJsonObject()));
        return list;
    }

    /** A product as the app reads it, without the server's own fields. */
    static JsonObject productView(JsonObject product) {
        JsonObject p = product.deepCopy();
        p.remove("useDays");
        p.remove("details");
        p.addProperty("goodsNo", s(goodsOf(s(product, "productNo")), "goodsNo"));
        return p;
    }

    static JsonObject goods(String goodsNo) {
        for (JsonElement e : catalogue.getAsJsonArray("goods")) {
            if (s(e.getAsJsonObject(), "goodsNo").equals(goodsNo)) return e.getAsJsonObject();
        }
        throw new BackendServer.Fail("商品不存在");
    }

    /** The goods item that holds a product. */
    static JsonObject goodsOf(String productNo) {
        for (JsonElement e : catalogue.getAsJsonArray("goods")) {
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("productInfoList")) {
                if (s(p.getAsJsonObject(), "productNo").equals(productNo)) return e.getAsJsonObject();
            }
        }
        throw new BackendServer.Fail("产品不存在");
    }

    static JsonObject product(String productNo) {
        for (JsonElement p : goodsOf(productNo).getAsJsonArray("productInfoList")) {
            if (s(p.getAsJsonObject(), "productNo").equals(productNo)) return p.getAsJsonObject();
        }
        throw new BackendServer.Fail("产品不存在");
    }

    /** The scenic goods an ETC card may add: those of its right details. */
    private static List<JsonObject> addOns(JsonObject card) {
        List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement e : catalogue.getAsJsonArray("goods")) {
            String dtl = s(e.getAsJsonObject(), "rightDtlCode");
            for (JsonElement d : Cards.details(card)) {
                if (dtl != null && dtl.equals(s(d.getAsJsonObject(), "code"))) list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    static JsonObject addOn(JsonObject card, String goodsNo, String rightDtlCode) {
        for (JsonObject goods : addOns(card)) {
            if (s(goods, "goodsNo").equals(goodsNo) && s(goods, "rightDtlCode").equals(rightDtlCode)) return goods;
        }
        throw new BackendServer.Fail("该卡片不可加购此商品");
    }
}
