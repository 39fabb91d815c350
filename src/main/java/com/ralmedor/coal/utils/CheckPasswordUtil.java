/*
 * Checks a password against a length and character-class rule, and compares it with a fixed
 * default password.
 */
package com.ralmedor.coal.utils;

/*
 * description： 检查密码是否符合规则
 */
public class CheckPasswordUtil {
    public static final String REG_NUMBER = ".*\\d+.*";
    public static final String REG_UPPERCASE = ".*[A-Z]+.*";
    public static final String REG_LOWERCASE = ".*[a-z]+.*";
    public static final String REG_SYMBOL = ".*[~!@#$%^&*()_+|<>,.?/:;'\\[\\]{}\"]+.*";

    /**
     * 长度需要在8～20之间，必须包含大写字母(A-Z)、小写字母(a-z)、数字(0-9)、特殊字符(~!@#$%^&*()_+|<>,.?/:;'[]{}"中除去空格和\以外的键位字符)这4类字符中3类及以上
     */
    public static boolean checkPasswordRule(String string) {
        // The length must be 8 to 20 inclusive and at least three of the four classes must appear.
        // For example, "abcdefg1" counts 2 and fails, while "Abcdefg1" counts 3 and passes.
        if (string == null || string.length() < 8 || string.length() > 20) {
            return false;
        }
        int count = 0;
        if (string.matches(REG_NUMBER)) {
            count++;
        }
        if (string.matches(REG_LOWERCASE)) {
            count++;
        }
        if (string.matches(REG_UPPERCASE)) {
            count++;
        }
        if (string.matches(REG_SYMBOL)) {
            count++;
        }
        return count >= 3;
    }

    /**
     * 判断是否为默认密码
     */
    public static boolean checkPasswordIsSJZywxt(String string) {
        // True only for an exact, case-sensitive match with the fixed string.
        if (string == null || !string.equals("<DEFAULT_PASSWORD>")) {
            return false;
        }
        return true;
    }
}
