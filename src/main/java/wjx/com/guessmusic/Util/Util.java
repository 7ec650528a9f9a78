/*
 * Static helpers used across screens: inflating layouts, switching activities, showing a confirm
 * dialog, and saving and loading progress. Progress is kept in a private app file as two ints,
 * stage then coins, and loadData reads them back in the same order that saveData writes them.
 */
package wjx.com.guessmusic.Util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import wjx.com.guessmusic.Model.IAlertDialogListener;
import wjx.com.guessmusic.Setting.Data;
import wjx.com.guessmusic.Setting.Setting;

/**
 * 工具类
 */
public class Util {

    /**
     * 载入布局
     */
    public static View getView(Context context, int layoutId) {
        // With a null root, the layout parameters of the layout's root are not applied until the
        // view is added to a parent.
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    /**
     * 打开另一个界面并关闭当前界面
     */
    public static void startActivity(Context context, Class desti) {
        // context must be an Activity, or the cast throws ClassCastException after the new screen
        // has already been requested.
        context.startActivity(new Intent(context, desti));
        ((Activity) context).finish();
    }

    /**
     * 确认对话框：确定时回调listener，取消只关闭对话框
     */
    public static void showDialog(Context context, String message, final IAlertDialogListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onClick();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 保存游戏进度：关卡与金币
     */
    public static void saveData(Context context, int stageIndex, int coins) {
        // MODE_PRIVATE replaces any earlier save. Write errors are only logged, so callers see no
        // failure.
        try (DataOutputStream out = new DataOutputStream(
                context.openFileOutput(Setting.FILE_NAME_DATA, Context.MODE_PRIVATE))) {
            out.writeInt(stageIndex);
            out.writeInt(coins);
        } catch (IOException e) {
            Log.e("Util", "saveData", e);
        }
    }

    /**
     * 读取游戏进度，没有存档时从第一关、初始金币开始
     */
    public static int[] loadData(Context context) {
        int[] datas = new int[2];
        // A default stays in place for any value the file does not supply. For example, a file
        // that holds only four bytes gives its saved stage with the default coins, because the
        // second readInt throws EOFException.
        datas[Setting.LOAD_DATA_STAGE] = 1;
        datas[Setting.LOAD_DATA_COINS] = Data.TOTAL_COINS;
        try (DataInputStream in = new DataInputStream(context.openFileInput(Setting.FILE_NAME_DATA))) {
            datas[Setting.LOAD_DATA_STAGE] = in.readInt();
            datas[Setting.LOAD_DATA_COINS] = in.readInt();
        } catch (FileNotFoundException e) {
            //第一次运行，还没有存档
        } catch (IOException e) {
            Log.e("Util", "loadData", e);
        }
        return datas;
    }
}
