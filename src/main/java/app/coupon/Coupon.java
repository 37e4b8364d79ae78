package app.coupon;

import com.google.gson.Gson;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A coupon as the screens use it (CouponMapper names it CouponItem); CouponMapper fills it from the server's CouponItemData. */
public class Coupon implements Serializable {
    public boolean isNew, usable, noShow, isActive, isPointPaymentCoupon;
    public String refererTitle = "", couponItem = "", refererContent = "", refererContent_ = "", finishDate = "",
            generateDate, couponContent = "", item = "", referer = "", couponPercent = "", counselingMode = "",
            type = "", subType = "", partnerID = "";
    public List<CouponUsableGoodsData> availableSolutions = new ArrayList<>();
    public HashMap<String, Map<String, Object>> discountPricesMap = new HashMap<>();

    public Coupon() {
    }

    /** Whether the coupon holds a discount price for the payment item under the counseling mode. */
    public boolean hasKey(String paymentItem, String mode) {
        Map<String, Object> prices = discountPricesMap.get(mode);
        return prices != null && prices.containsKey(paymentItem);
    }

    /** Reads one coupon from the server's JSON text, as CouponMapper maps it. */
    public Coupon(String json) {
        Coupon mapped = CouponMapper.Companion.convertDataToItem(new Gson().fromJson(json, CouponItemData.class));
        try {
            for (java.lang.reflect.Field f : Coupon.class.getDeclaredFields()) f.set(this, f.get(mapped));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
