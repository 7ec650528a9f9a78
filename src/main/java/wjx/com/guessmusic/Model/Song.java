/*
 * Holds one song's audio file base name and its title, plus a cached title length that setSongName
 * keeps in step.
 */
package wjx.com.guessmusic.Model;

/**
 * 歌曲
 */
public class Song {
    //歌曲文件名称
    private String songFileName;
    //歌曲名称
    private String songName;
    //歌曲名称长度
    private int nameLength;

    /**
     * 将歌曲名称转换为字符数组
     *
     * @return
     */
    public char[] getNameCharToArr() {
        // Throws NullPointerException if no title has been set yet.
        return songName.toCharArray();
    }


    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
        // Recomputed on each title change; setNameLength can still override it afterwards.
        nameLength = songName.length();
    }

    public String getSongFileName() {
        // The stored name is a base name, so "item_1" gives "item_1.m4a".
        return songFileName + ".m4a";
    }

    public void setSongFileName(String songFileName) {
        this.songFileName = songFileName;
    }

    public int getNameLength() {
        return nameLength;
    }

    public void setNameLength(int nameLength) {
        this.nameLength = nameLength;
    }
}
