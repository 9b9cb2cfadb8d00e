package price;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 价格格式化
 */
public final class PriceUtils {

    private PriceUtils() {
    }

    /** Yuan with at most two decimals and no trailing zeros, e.g. 12.5 -> "12.5", 10.0 -> "10". */
    public static String formatPrice(double price) {
        return BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
