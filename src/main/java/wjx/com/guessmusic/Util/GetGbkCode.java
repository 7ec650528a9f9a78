/*
 * Picks a random common Chinese character by turning a random index into a two-byte GBK code, row
 * by row, and decoding those bytes.
 */
package wjx.com.guessmusic.Util;

import java.nio.charset.Charset;
import java.util.Random;

/**
 * 随机生成常用汉字（GB2312一级汉字，按GBK编码解码）
 */
public class GetGbkCode {
    //一级汉字共3755个，每区94个，从0xB0A1开始，到0xD7F9为止
    private static final int LEVEL_ONE_COUNT = 3755;
    private static final int ROW_SIZE = 94;

    private static final Random random = new Random();

    public static char getRandomChar() {
        int n = random.nextInt(LEVEL_ONE_COUNT);
        // For example, n = 100 gives row byte 0xB1 (100 / 94 = 1) and column byte 0xA7 (100 % 94 =
        // 6).
        byte[] bytes = {(byte) (0xB0 + n / ROW_SIZE), (byte) (0xA1 + n % ROW_SIZE)};
        return new String(bytes, Charset.forName("GBK")).charAt(0);
    }
}
