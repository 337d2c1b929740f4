package com.jalrotia.commonds.numeral;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * BigDecimal工具类
 *
 */
public class BigDecimalUtil {
    
    private static final Logger log = LoggerFactory.getLogger(BigDecimalUtil.class);
    
    /**
     * 除法
     *
     * @param dividend 被除数
     * @param divisor 除数
     * @param scale 保留位数(截取规则:{@link RoundingMode#HALF_UP})
     * @return {@link String}
     */
    public static String divide(Integer dividend, Integer divisor, int scale) {
        BigDecimal dividendBigDecimal = new BigDecimal(dividend);
        BigDecimal divisorBigDecimal = new BigDecimal(divisor);
        BigDecimal result = dividendBigDecimal.divide(divisorBigDecimal, scale, RoundingMode.HALF_UP);
        return result.toString();
    }

    /**
     * 除法
     *
     * @param dividend 被除数
     * @param divisor 除数
     * @param scale 保留位数(截取规则:{@link RoundingMode#HALF_UP})
     */
    public static String divide(String dividend, String divisor, int scale) {
        BigDecimal dividendBigDecimal = new BigDecimal(dividend);
        BigDecimal divisorBigDecimal = new BigDecimal(divisor);
        BigDecimal result = dividendBigDecimal.divide(divisorBigDecimal, scale, RoundingMode.HALF_UP);
        return result.toString();
    }

    /**
     * 乘法
     *
     * @param paramOne 乘数1
     * @param paramTwo 乘数2
     * @return {@link String}
     */
    public static String multiply(String paramOne, String paramTwo) {
        BigDecimal paramOneBigDecimal = new BigDecimal(paramOne);
        BigDecimal paramTwoBigDecimal = new BigDecimal(paramTwo);
        BigDecimal result = paramOneBigDecimal.multiply(paramTwoBigDecimal);
        return result.toString();
    }

    /**
     * 乘法
     *
     * @param paramOne 乘数1
     * @param paramTwo 乘数2
     * @param scale 保留位数(截取规则:{@link RoundingMode#HALF_UP})
     * @return {@link String}
     */
    public static String multiply(String paramOne, String paramTwo, int scale) {
        BigDecimal paramOneBigDecimal = new BigDecimal(paramOne);
        BigDecimal paramTwoBigDecimal = new BigDecimal(paramTwo);
        BigDecimal result = paramOneBigDecimal.multiply(paramTwoBigDecimal)
                .setScale(scale, RoundingMode.HALF_UP);
        return result.toString();
    }
    /**
     * 加法
     *
     * @param paramOne 加数1
     * @param paramTwo 加数2
     * @param scale 保留位数(截取规则:{@link RoundingMode#HALF_UP})
     * @return {@link String}
     */
    public static String add(String paramOne, String paramTwo, int scale) {
        BigDecimal paramOneBigDecimal = new BigDecimal(paramOne);
        BigDecimal paramTwoBigDecimal = new BigDecimal(paramTwo);
        BigDecimal result = paramOneBigDecimal.add(paramTwoBigDecimal).setScale(scale, RoundingMode.HALF_UP);
        return result.toString();
    }

    /**
     * 减法
     *
     * @param minuend 被减数
     * @param subtrahend 减数
     * @param scale 保留位数(截取规则:{@link RoundingMode#HALF_UP})
     * @return {@link String}
     */
    public static String minus(String minuend, String subtrahend, int scale) {
        BigDecimal minuendBigDecimal = new BigDecimal(minuend);
        BigDecimal subtrahendBigDecimal = new BigDecimal(subtrahend);
        BigDecimal result = minuendBigDecimal.subtract(subtrahendBigDecimal).setScale(scale, RoundingMode.HALF_UP);
        return result.toString();
    }
    
    /**
     * 判断两个数字相等. 主要用于两个数字相等的比较 兼容不同数字类型<br>
     * 比如: 2.0 与 2.00 视为相等(比较时不考虑精度)<br>
     * 数字间比较请尽可能使用字符串(不用BigDecimal转一手,安安静静的提供String就好)<br>
     *
     * @param paramOne 入参1
     * @param paramTwo 入参2
     * @return true-相等    false-不相等
     */
    public static boolean assertEquals(Object paramOne, Object paramTwo) {
        log.info(" paramOne is -> 【{}】 \n paramTwo is -> 【{}】", paramOne, paramTwo);
        BigDecimal paramOneBigDecimal = new BigDecimal(String.valueOf(paramOne));
        BigDecimal paramTwoBigDecimal = new BigDecimal(String.valueOf(paramTwo));
        int result = paramOneBigDecimal.compareTo(paramTwoBigDecimal);
        return result == 0;
    }
}
