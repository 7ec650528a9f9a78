/*
 * Holds the state of one character button, either a candidate in the grid or an answer slot: its
 * text, whether it is visible, its candidate index, and the Android Button that shows it.
 */
package wjx.com.guessmusic.Model;

import android.widget.Button;

/**
 * 文字按钮：一个待选文字或一个答案框
 */
public class WordButton {
    //在待选文字中的序号
    private int index;
    //是否可见
    private boolean visiable = true;
    //文字内容，空串表示答案框还没有填
    private String wordString = "";
    //显示文字的按钮
    private Button viewButton;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getWordString() {
        return wordString;
    }

    public void setWordString(String wordString) {
        this.wordString = wordString;
    }

    public boolean getVisiable() {
        return visiable;
    }

    public void setVisiable(boolean visiable) {
        this.visiable = visiable;
    }

    public Button getViewButton() {
        return viewButton;
    }

    /**
     * The field starts as null, so getViewButton returns null until this is called.
     */
    public void setViewButton(Button viewButton) {
        this.viewButton = viewButton;
    }
}
