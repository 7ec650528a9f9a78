/*
 * Static table of the game's songs, where each SONG_INFO row pairs an audio file base name at
 * INDEX_FILE_NAME with its title at INDEX_SONG_NAME, plus the coin count constant TOTAL_COINS.
 */
package wjx.com.guessmusic.Setting;

/**
 * 数据
 */
public class Data {
    /**
     * 序号 歌曲文件名称
     */
    public static final int INDEX_FILE_NAME = 0;
    /**
     * 歌曲名 歌曲名称
     */
    public static final int INDEX_SONG_NAME = 1;

    /**
     * Each row holds exactly two strings, so SONG_INFO[1][INDEX_FILE_NAME] is "__00001" and
     * SONG_INFO[1][INDEX_SONG_NAME] is "童话". File base names carry no extension, matching Song,
     * whose getSongFileName adds ".m4a". They are neither sorted nor contiguous and mix several
     * prefixes, so a row can only be reached by its position in the array. Titles range from one
     * character ("当") to six ("你在我心里面").
     */
    public static final String[][] SONG_INFO = new String[][]{

            {"__00004", "传奇"},
            {"__00001", "童话"},
            {"__00003", "七里香"},
            {"__00007", "你的背包"},
            {"__00005", "大海"},
            {"__00006", "后来"},
            {"__00002", "同桌的你"},
            {"__00008", "再见"},
            {"__00010", "龙的传人"},
            {"__00000", "征服"},
            {"__00009", "老男孩"},
            {"__00045", "暗香"},
            {"__00054", "不想长大"},
            {"__00056", "超级玛丽"},
            {"__00058", "春天里"},
            {"__00064", "第一次"},
            {"item_1", "海阔天空"},
            {"item_2", "喜欢你"},
            {"item_3", "大地"},
            {"item_4", "光辉岁月"},
            {"item_7", "星星知我心"},
            {"item_8", "忘情森巴舞"},
            {"item_9", "宝贝对不起"},
            {"item_10", "偏偏喜欢你"},
            {"item_11", "一生何求"},
            {"item_12", "今宵多珍重"},
            {"item_13", "雪飘"},
            {"item_14", "千千阙歌"},
            {"item_16", "笑红尘"},
            {"item_17", "梦醒时分"},
            {"item_18", "滚滚红尘"},
            {"item_20", "爱是绿洲"},
            {"item_22", "阿莲"},
            {"item_23", "漫步人生路"},
            {"item_24", "美酒加咖啡"},
            {"item_25", "夜来香"},
            {"item_26", "当"},
            {"item_27", "情人"},
            {"item_28", "故乡的云"},
            {"item_30", "知心爱人"},
            {"item_31", "昨日重现"},
            {"item_32", "千年等一回"},
            {"item_33", "女人花"},
            {"item_34", "对你爱不完"},
            {"item_35", "遥远的永远"},
            {"item_36", "无地自容"},
            {"item_38", "笑忘书"},
            {"item_39", "旋木"},
            {"item_40", "窗外"},
            {"item_41", "新不了情"},
            {"item_42", "红日"},
            {"item_43", "护花使者"},
            {"item_45", "天竺少女"},
            {"item_46", "风中的承诺"},
            {"item_47", "婉君"},
            {"item_48", "凡人歌"},
            {"item_49", "偷偷爱你"},
            {"item_50", "回家"},
            {"item3_1", "爸爸去哪儿"},
            {"item3_3", "步步惊心"},
            {"item3_4", "凤凰于飞"},
            {"item3_5", "渡情"},
            {"item3_6", "男儿当自强"},
            {"item3_7", "新波作浪"},
            {"item3_8", "逍遥"},
            {"item3_12", "你在我心里面"},
            {"item3_16", "爱就一个字"},
            {"itme1_1", "爱情不是买卖"},
            {"itme1_2", "别误会"},
            {"itme1_3", "重头再来"},


    };

    /**
     * 总共拥有的金币数量
     */
    public static final int TOTAL_COINS = 1;

}
