/*
 * Runs one screen of a song-guessing game. It reads the saved stage and coin count, builds a row
 * of empty answer slots (one per character of the stage's song name) and a grid of candidate
 * characters, then plays the song. The candidates are the name's characters plus random filler,
 * shuffled. Tapping a candidate moves it into the first empty slot and hides it; tapping a filled
 * slot gives it back, and a full row is compared with the song name to either reward coins or
 * flash the row red. The play button drives a chain of animations (arm swings in, disc spins, arm
 * swings out, button reappears), and mIsRuning blocks restarts meanwhile. Delete and hint buttons
 * open a confirmation dialog whose listener spends coins through handleCoins, and progress is
 * saved on pause and whenever the next stage loads.
 */
package wjx.com.guessmusic;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import wjx.com.guessmusic.Model.IAlertDialogListener;
import wjx.com.guessmusic.Model.IWordButtonListener;
import wjx.com.guessmusic.Model.Song;
import wjx.com.guessmusic.Model.WordButton;
import wjx.com.guessmusic.Setting.Data;
import wjx.com.guessmusic.Setting.Setting;
import wjx.com.guessmusic.Ui.FinishAty;
import wjx.com.guessmusic.Ui.MyGridView;
import wjx.com.guessmusic.Util.GetGbkCode;
import wjx.com.guessmusic.Util.MyPlayer;
import wjx.com.guessmusic.Util.Util;

public class MainActivity extends Activity implements IWordButtonListener{
    /**
     * 1-based stage number: loadStageSong reads row currentStageIndex-1 of Data.SONG_INFO, and
     * initGameData overwrites this start value with the saved stage. Being static, it is shared by
     * every instance of this activity.
     */
    private static int currentStageIndex=1;

    //动画管理类
     private ImageButton mBtnPlayStart;

    /**
     * Disc rotation loaded from R.anim.rotate; when it ends, the arm-out animation is attached to
     * the arm view.
     */
    private Animation mPanAnim;
    private LinearInterpolator mPanLin;

    /**
     * Arm-in rotation; when it ends, the disc rotation starts.
     */
    private Animation mBarInAnim;
    private LinearInterpolator mBarInLin;

    /**
     * Arm-out rotation; when it ends, mIsRuning is cleared and the play button is shown again.
     */
    private Animation mBarOutAnim;
    private LinearInterpolator mBarOutLin;

    private ImageView mViewPan;
    private ImageView mViewPanBar;

    /**
     * Set when handlePlayButton starts the arm-in animation and cleared when the disc or arm-out
     * animation ends; while it is true, play clicks are ignored.
     */
    private boolean mIsRuning =false;
    private TextView tvCoins;
    private TextView tvCurrentStep;

    private MyGridView myGridView;

    //待备文字框
    private ArrayList<WordButton>wordButtons;

    //已有文字框
    private ArrayList<WordButton>wordSelectButtons;

    //已经选择答案框容器
    private LinearLayout viewWordsContainer;

    //当前歌曲
    private Song currentSong;

    private TextView tvCurrentSongNameView;
    private TextView tvCurrentPassView;

    ViewGroup llay_banner;
    private ImageButton imgBtnDelete;
    private ImageButton imgBtnTip;
    private ImageButton imgBtnShare;
    private ImageButton imgBtnReturn;
    private Button btnNext;
    private ImageButton imgPassShare;
    /**
     * Coin balance in memory; handleCoins and cacluteCoins keep it equal to the number shown in
     * tvCoins, and the saved value is parsed from tvCoins, not from this field.
     */
    private int currentCoins;
    LinearLayout viewSuccessLayout;

    Setting setting;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters. Views must be found before initGameData writes the coin text,
        // and the saved stage must be loaded before initCurrentStageData builds the slots. The
        // three animations must be loaded before handlePlayButton starts mBarInAnim, which would
        // otherwise still be null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //查找所有的控件
        initFindView();

        //载入数据
        initGameData();

        //初始化当前关卡数据
        initCurrentStageData();

        //初始化动画
        pianAnimation();
        mBarInAnim();
        mBarOutAim();
        // Starts the play chain at once on create, without waiting for a click.
        handlePlayButton();

        //初始化事件
        handleDeleteWord();
        handleTipWord();
        handleShare();
        handleNext();
        handleBtnBack();
    }

    //视图读入游戏进度
    private void initGameData() {

        // Util.loadData returns an int array that is read at the positions Setting.LOAD_DATA_STAGE
        // and Setting.LOAD_DATA_COINS.
        int loadData[]=Util.loadData(this);

        currentStageIndex=loadData[Setting.LOAD_DATA_STAGE];
        tvCoins.setText(""+loadData[Setting.LOAD_DATA_COINS]);


      // currentCoins is parsed back from the text just written, so the field and the shown number
      // start from the same saved value.
      currentCoins=Integer.parseInt(tvCoins.getText().toString());
    }
    private void initFindView() {
        mBtnPlayStart=findViewById(R.id.btn_start);
        mViewPan=findViewById(R.id.ivPan);
        mViewPanBar=findViewById(R.id.ivPanBar);
        myGridView= findViewById(R.id.gvWord);
        viewWordsContainer= findViewById(R.id.ll_word_select);
        viewSuccessLayout= findViewById(R.id.ll_success);
        tvCurrentPassView = findViewById(R.id.tvPassView);
        tvCurrentSongNameView = findViewById(R.id.tvPassSongName);
        tvCoins= findViewById(R.id.tv_bar_coins);
        // currentCoins is still 0 here because initGameData has not run yet; initGameData replaces
        // this text right after.
        tvCoins.setText(""+currentCoins);
        tvCurrentStep= findViewById(R.id.tvStep);
        imgBtnDelete= findViewById(R.id.imgBtnDelete);
        imgBtnTip= findViewById(R.id.imgBtnTip);
       imgBtnShare= findViewById(R.id.imgBtnShare);
        imgBtnReturn= findViewById(R.id.btn_bar_back);
        llay_banner= findViewById(R.id.ll_banner);
        btnNext= findViewById(R.id.btnNext);
        imgPassShare= findViewById(R.id.imgBtnPassShare);
       Setting.showBanner(this, llay_banner);
    }

    /**
     * Builds the stage given by currentStageIndex. It is called from onCreate and from the Next
     * button, so it first discards the previous stage's slot views before adding new ones.
     */
    private void initCurrentStageData() {

        //初始化已选择的文字框
        wordSelectButtons=initWordSelect();

        //设置文字区域大小
        final int SELECT_WORD=getResources().getInteger(R.integer.select_word);
        // LayoutParams takes pixels, so each slot is a square whose side is the select_word
        // integer resource.
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(SELECT_WORD, SELECT_WORD);


        //清空所匹配box
        viewWordsContainer.removeAllViews();

        // Slots are added in name order, so slot i must hold the name's i-th character;
        // checkAnswer and tipAnswer rely on this order.
        for(int i=0;i<wordSelectButtons.size();i++){
            //添加中间框内的btn
            viewWordsContainer.addView(wordSelectButtons.get(i).getViewButton(),params);
        }

        tvCurrentStep.setText(""+currentStageIndex);

        //初始化待选文字框
        wordButtons=initAllWord();

        // 更新数据
        myGridView.updateData(wordButtons);

        // Registers this activity so candidate taps reach onWordButtonClickListener.
        myGridView.registerWorkButtonClick(this);

        MyPlayer.PlaySong(this,currentSong.getSongFileName());
    }

    //通过动态载入关卡信息来初始化歌曲
    private Song loadStageSong(int stageIndex) {
        Song song=new Song();
        // Stage 1 reads row 0, so the stage number must not exceed the number of rows in
        // Data.SONG_INFO.
        String[] stage= Data.SONG_INFO[stageIndex-1];
        song.setSongName(stage[Data.INDEX_SONG_NAME]);
        song.setSongFileName(stage[Data.INDEX_FILE_NAME]);
        return song;
    }

    /*初始化已选择文字框*/
    private ArrayList<WordButton> initWordSelect() {
        // Also sets currentSong as a side effect, so it must run before initAllWord and
        // generateWords read the song.
        ArrayList<WordButton> data=new ArrayList<WordButton>();
        //获取当前关卡信息;
        currentSong=loadStageSong(currentStageIndex);
        for(int i=0;i<currentSong.getNameLength();i++){
            View view= Util.getView(this, R.layout.self_gridview_item);
            final WordButton holder=new WordButton();

            // Each slot starts blank with white text and its flag false; setSelectWord treats a
            // slot with an empty word string as free.
            holder.setViewButton(view.findViewById(R.id.btn_item));
            holder.getViewButton().setText("");
            holder.getViewButton().setTextColor(Color.WHITE);
            holder.setVisiable(false);
            holder.getViewButton().setBackgroundResource(R.drawable.game_wordblank);

            holder.getViewButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a slot gives its character back to the grid.
                    clearAnswerWord(holder);
                }
            });

            data.add(holder);

        }
        return data;
    }

    /*清除选择答案*/
    private void clearAnswerWord (WordButton button) {
        // An empty slot has no candidate to give back.
        if(button.getWordString().length()==0){
            return;
        }

        button.setWordString("");
        button.getViewButton().setText("");
        button.setVisiable(false);
        // The slot's index was copied from the candidate in setSelectWord, so it points back at
        // that candidate's position in wordButtons: a character taken from candidate 5 makes
        // candidate 5 visible again.
        setButtonVisiable(wordButtons.get(button.getIndex()), View.VISIBLE);
    }

    /*初始化所有待选文字框*/
    private ArrayList<WordButton> initAllWord() {
        String [] words=generateWords();
        ArrayList<WordButton> buttons=new ArrayList<WordButton>();
        for(int i=0;i<words.length;i++){
            WordButton button=new WordButton();

            // The index equals the candidate's position in wordButtons, which is how a filled slot
            // finds its candidate again.
            button.setIndex(i);
            button.setWordString(words[i]);

            buttons.add(button);
        }
        return buttons;
    }

    //生成所有带选文字
    private String [] generateWords(){

        Random random=new Random();

        // The song name must be no longer than MyGridView.COUNT_STRING, or the first loop writes
        // past the end of the array.
        String[]words=new String[MyGridView.COUNT_STRING];

        //存入歌名
        for(int i=0;i<currentSong.getNameLength();i++){
            // Appending "" turns the char into a one-character String.
            words[i]=currentSong.getNameCharToArr()[i]+"";
        }

        //所有文字由歌名和随机文字组成
        for(int i=currentSong.getNameLength();i<MyGridView.COUNT_STRING;i++){
            // A random filler may equal a character of the name; isTheAnswerWord then treats it as
            // an answer character.
            words[i]=GetGbkCode.getRandomChar()+"";
        }

        //打乱所有文字的顺序
        for(int i=MyGridView.COUNT_STRING-1;i>=0;i--){

            // Fisher–Yates shuffle: position i swaps with a random position from 0 to i, so every
            // order is equally likely; at i = 0 the position swaps with itself.
            int index=random.nextInt(i+1);//0~i之间
            String buf=words[index];
            words[index]=words[i];
             words[i]=buf;
        }

        return words;
    }
    /**
     * Besides loading the arm-out animation, this method attaches the play button's click handler,
     * so without it the button does nothing.
     */
    private void mBarOutAim() {
        mBarOutAnim= AnimationUtils.loadAnimation(this, R.anim.rotate_d_45);
        mBarOutLin=new LinearInterpolator();

        mBarOutAnim.setInterpolator(mBarOutLin);
        mBarOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Log.i("info", "拨杆动画结束");
                mIsRuning=false;
                mBtnPlayStart.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mBtnPlayStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handlePlayButton();
            }
        });
    }
    private void mBarInAnim(){
        mBarInAnim=AnimationUtils.loadAnimation(this,R.anim.rotate_45);
        mBarInLin=new LinearInterpolator();

        // fillAfter keeps the arm in its swung-in position while the disc spins.
        mBarInAnim.setFillAfter(true);
        mBarInAnim.setInterpolator(mBarInLin);
        mBarInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            // The disc only starts once the arm has finished swinging in.
            mViewPan.startAnimation(mPanAnim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }
    private void  pianAnimation(){
         mPanAnim= AnimationUtils.loadAnimation(this,R.anim.rotate);
         mPanLin=new LinearInterpolator();
        mPanAnim.setInterpolator(mPanLin);

        mPanAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            mViewPanBar.setAnimation(mBarOutAnim);
                Log.i("info","is end");
            // Clearing the flag here too lets play be pressed again as soon as the disc stops.
            mIsRuning =false;
                   mBtnPlayStart.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Starts the chain arm-in, disc spin, arm-out, together with the song. A click during a
     * running chain does nothing.
     */
    private void handlePlayButton(){
        if(mViewPan!=null){
            if(!mIsRuning){
            mIsRuning =true;
            mViewPanBar.startAnimation(mBarInAnim);
                // Hiding the button keeps it from being pressed while the chain runs.
                mBtnPlayStart.setVisibility(View.INVISIBLE);

                //播放音乐
                MyPlayer.PlaySong(this,currentSong.getSongFileName());
            }
        }
    }
    /**
     * Saves the stage and the shown coin count each time the activity leaves the foreground, then
     * stops the disc animation and the song.
     */
    protected void onPause(){
        Util.saveData(this,currentStageIndex
                ,Integer.parseInt(""+tvCoins.getText()));

            mViewPan.clearAnimation();
        MyPlayer.StopSong(this);
        super.onPause();
    }

    @Override
    public void onWordButtonClickListener(WordButton button) {
        // Called both for grid taps and by tipAnswer. With every slot full, setSelectWord changes
        // nothing, yet the check still runs, returns STATE_ERROR again and flashes the row.
        setSelectWord(button);
        MyPlayer.PlayTone(this,MyPlayer.ENTER_MP3);
        //查看答案是否正确
        int result=checkAnswer();
           /**
            *  0 答案存在 答案正确
            *  1答案存在 答案错误
            *  2文字没有填满
      */
        switch(result){
            case Setting.STATE_RIGHT:
             handleSuccess();
                break;
            case Setting.STATE_ERROR:
                //让已选框文字闪动
                sparkWordButton();
                break;
            case Setting.STATE_INCOMPLETE:
                // Turns any red text left by an earlier flash back to white.
                for(int i=0;i<wordSelectButtons.size();i++){
                    wordSelectButtons.get(i).getViewButton().setTextColor(Color.WHITE);
                }

                break;
        }


    }

    /**
     * On the last stage this opens FinishAty; on any other stage it shows the success panel with
     * the song name and stage number and adds the reward.
     */
    private void handleSuccess() {
        MyPlayer.StopSong(this);
        MyPlayer.PlayTone(this,MyPlayer.COIN_MP3);
        if(judegAppPassed()){
            Util.startActivity(this, FinishAty.class);

        }else{

            viewSuccessLayout.setVisibility(View.VISIBLE);

            //停止动画
            mViewPan.clearAnimation();
             mViewPanBar.clearAnimation();
            cacluteCoins();
            tvCurrentSongNameView.setText(currentSong.getSongName());
            tvCurrentPassView.setText(""+currentStageIndex);

             passedStageCount++;
        }

    }
    int passedStageCount=1;//记录通关了多少关

    /**
     * Reads the balance from tvCoins rather than currentCoins, then writes both: a shown 100
     * becomes 100 plus Setting.INCREET_COIN.
     */
    private void cacluteCoins() {
        TextView tvRewardCoin= findViewById(R.id.tvRewardCoin);
        int currrCoins=Integer.parseInt(""+tvCoins.getText());
        currrCoins+=Setting.INCREET_COIN;
        currentCoins=currrCoins;
       tvCoins.setText(""+currrCoins);
    }

    /*设置答案*/
    public void setSelectWord(WordButton selectWord){
        // Fills only the first empty slot and stops. If no slot is empty, nothing changes and the
        // candidate stays visible.
        for(int i=0;i<wordSelectButtons.size();i++){
            if(wordSelectButtons.get(i).getWordString().length()==0){
                //文字更新到文字框
                wordSelectButtons.get(i).getViewButton().setText(selectWord.getWordString());
                wordSelectButtons.get(i).setVisiable(true);
                // Records which candidate filled this slot so clearAnswerWord can give it back.
                wordSelectButtons.get(i).setIndex(selectWord.getIndex());
                wordSelectButtons.get(i).setWordString(selectWord.getWordString());

                //设置待选框不可见
                setButtonVisiable(selectWord,View.INVISIBLE);//设置不可见
                break;
            }
        }
    }

    /*设置待选框可见性*/
    private void setButtonVisiable(WordButton button,int visibility){
         // Keeps the view's visibility and the WordButton's own flag in step; findNotAnswerWord
         // and findAnswerWord read only the flag.
         button.getViewButton().setVisibility(visibility);
         button.setVisiable(visibility==View.VISIBLE);
    }

/**
 *
 0)答案正确
 1）答案存在，答案错误
 2)文字没有填满
*/
    /*检查答案*/
    private int checkAnswer(){
        //检查答案是否填满
        StringBuffer stringBuffer=new StringBuffer(wordSelectButtons.size());

        // Joins the slot words in slot order, and the first empty slot ends the check as
        // incomplete. For a name "ab" filled as "b", "a", the joined text is "ba", which gives
        // STATE_ERROR.
        for(int i=0;i<wordSelectButtons.size();i++){
            if(wordSelectButtons.get(i).getWordString().length()==0){
                stringBuffer.delete(0,stringBuffer.length());
                return Setting.STATE_INCOMPLETE;
            }else{
                stringBuffer.append(wordSelectButtons.get(i).getWordString());
            }
        }
         //检查答案是否正确
            return stringBuffer.toString().equals(currentSong.getSongName())?Setting.STATE_RIGHT:Setting.STATE_ERROR;

    }


    //闪烁文字
    private void sparkWordButton(){
        // Each call creates its own Timer. The task runs on the timer's thread, so view changes go
        // through runOnUiThread.
        final Timer timer=new Timer();
        TimerTask task=new TimerTask() {

            // change and sparkTimes belong to this one task, so they carry over from tick to tick
            // of a single flash.
            boolean change=false;
            int sparkTimes=0;

            @Override
            public void run() {
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Only the first six ticks change colour: white, red, white, red, white,
                        // red, about 150 ms apart; the next one stops the timer. The text ends red
                        // until the STATE_INCOMPLETE case of onWordButtonClickListener resets it.
                        if(++sparkTimes<=6){
                            for(int i=0;i<wordSelectButtons.size();i++){
                                wordSelectButtons.get(i).getViewButton().setTextColor(change?Color.RED:Color.WHITE);
                            }
                            change=!change;
                        }else{
                            timer.cancel();
                        }
                    }
                });

            }

        };

        // The first tick comes after 1 ms, then one every 150 ms.
        timer.schedule(task,1,150);
    }

    /**
     * Runs once the delete dialog is confirmed.
     */
    private IAlertDialogListener btnDeleteTipListener = new IAlertDialogListener() {
        @Override
        public void onClick() {
            deleteOneWord();
        }
    };
    /**
     * Runs once the hint dialog is confirmed.
     */
    private IAlertDialogListener btnOkTipListener = new IAlertDialogListener() {
        @Override
        public void onClick() {
            tipAnswer();
        }
    };
    /**
     * The shortage dialog only shows a toast; no coins are added.
     */
    private IAlertDialogListener btnLackListener = new IAlertDialogListener() {
        @Override
        public void onClick() {
            Toast.makeText(MainActivity.this, "开心就好，不需要消费，支持一下！", Toast.LENGTH_LONG).show();
        }
    };

    /*删除一个文字*/
    private void handleDeleteWord(){
        // The click only asks; coins are spent in deleteOneWord once the dialog listener runs.
        imgBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确认是否需要消耗
                showConfirmDialog(Setting.DIALOG_DELETE_WORD);


            }
        });
    }
    private void deleteOneWord(){
        // With no visible wrong candidate left, nothing is hidden and no coin is spent. Otherwise
        // the cost is deducted before anything is hidden. If coins are short, the balance is
        // untouched and the shortage dialog is shown instead.
        WordButton button=findNotAnswerWord();
        if(button==null){
            return;
        }
        // handleCoins takes a signed change, so the cost is passed negated.
        if(!handleCoins(-getDeleteWordCoins())){
            showConfirmDialog(Setting.DIALOG_LACK_COINS);
            return;
        }

        //将这个索引对应的wordButton隐藏掉

        setButtonVisiable(button,View.INVISIBLE);
    }

    /*找到一个不是答案的文次*/
    private WordButton findNotAnswerWord(){
        Random random =new Random();
        WordButton button=null;
        // Goes through all 24 positions from a random one and returns the first visible candidate
        // that is not a character of the song name, or null when there is none.
        int start=random.nextInt(MyGridView.COUNT_STRING);
        for(int i=0;i<MyGridView.COUNT_STRING;i++){
            // The modulo wraps around: with a COUNT_STRING of 24 and a start of 22, the order is
            // 22, 23, 0, 1, up to 21.
            int index=(start+i)%MyGridView.COUNT_STRING;

            button=wordButtons.get(index);

            if(button.getVisiable()&&!isTheAnswerWord(button)){
                 return button;
            }
        }
        return null;

    }
    /**
     * True when the candidate equals any character of the song name, whatever its position.
     */
    private boolean isTheAnswerWord(WordButton button){
        boolean result=false;
        char chars[]=currentSong.getNameCharToArr();
        for(int i=0;i<currentSong.getNameLength();i++){
            if(button.getWordString().equals(""+chars[i])){
             result=true;
                break;
            }

        }
        return result;
    }
    /*找到相关的答案*/
    private void handleTipWord(){
        // As with delete, the click only opens the dialog, and tipAnswer runs after confirmation.
        imgBtnTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //确认是否需要消耗
                showConfirmDialog(Setting.DIALOG_TIP_WORD);
            }
        });
    }

    /*答案提示*/
    private void tipAnswer(){
        // The cost is charged before the search, so it is spent even when the hint ends in a
        // flash.
        if(!handleCoins(-getTipWordCoins())){
            showConfirmDialog(Setting.DIALOG_LACK_COINS);
            return;
        }

        //将一个对应的答案填充到已选框中
        boolean tipWord=false;
        // Only the first empty slot i is served. findAnswerWord looks up the name's character at
        // i, and onWordButtonClickListener puts it into the first empty slot, which is that same
        // slot i. Placing it also runs the answer check, so a hint can complete the stage.
        for(int i=0;i<wordSelectButtons.size();i++){
            if(wordSelectButtons.get(i).getWordString().length()==0){
                WordButton button=findAnswerWord(i);

                if(button!=null){
                    onWordButtonClickListener(button);
                    tipWord=true;
                }
                break;
            }
        }


        // All slots were already full, or the character sits in a wrong slot, so the hint only
        // flashes the current answer.
        if(!tipWord){
            //闪烁文字提示
            sparkWordButton();
        }
    }

    /**
     * index is a slot position, so it is below the name length. For a name "abc" and index 1, the
     * loop searches the visible candidates for "b".
     */
    private WordButton findAnswerWord(int index) {

        WordButton button=null;

        char []c=currentSong.getNameCharToArr();

        String s=""+ c[index];

      for(int i=0;i<wordButtons.size();i++){
          button=wordButtons.get(i);
          // Returns the first visible candidate with that character, or null when none is left.
          if(button.getVisiable()&&button.getWordString().equals(s)){
             return button;
          }
      }

        return null;
    }
    private void handleShare(){
        imgBtnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }
    private void handleNext(){
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyPlayer.PlayTone(MainActivity.this, MyPlayer.ENTER_MP3);
                // Restarts the play chain unless one is still running.
                handlePlayButton();
                viewSuccessLayout.setVisibility(View.INVISIBLE);
                //载入下一个关卡
                ++currentStageIndex;
                // The stage number is raised before rebuilding, and saved afterwards, so the saved
                // stage is the new one.
                initCurrentStageData();
                //保存进度
                Util.saveData(MainActivity.this, currentStageIndex
                        , Integer.parseInt("" + tvCoins.getText()));

            }
        });
    }
    /*判断游戏结束*/
    private boolean judegAppPassed(){
        // Stage numbers are 1-based, so the stage equal to the row count is the last: with 10
        // rows, passing stage 10 ends the game.
        return currentStageIndex==Data.SONG_INFO.length;
    }

    /*金币处理方法*/
    private boolean handleCoins(int data){
        // A negative data spends coins and a positive one adds them. A change that would go below
        // zero is refused, leaving the balance and text untouched, while reaching exactly zero is
        // allowed: with 30 coins, a cost of 30 leaves 0 and a cost of 40 returns false.
        if(currentCoins+data>=0){
            currentCoins+=data;
            tvCoins.setText(""+currentCoins);
            return true;
        }else{
            return false;
        }
    }


    private int getDeleteWordCoins(){
        // The same resource value feeds the dialog text and the deduction, so the price shown is
        // the price charged.
        return this.getResources().getInteger(R.integer.pay_delete_icon);
    }
    private int getTipWordCoins(){
        return this.getResources().getInteger(R.integer.pay_tip_icon);
    }

    /**
     * DIALOG_DELETE_WORD = delete-a-word offer, DIALOG_TIP_WORD = hint offer, DIALOG_LACK_COINS =
     * not enough coins. Any other id shows nothing.
     */
    private void showConfirmDialog(int id) {
        switch(id){
            case Setting.DIALOG_DELETE_WORD:
                // Util.showDialog is given the listener that carries out the chosen offer.
                Util.showDialog(MainActivity.this,"确认花掉"+getDeleteWordCoins()+"个金币删除一个文字提示？",btnDeleteTipListener);
                break;
            case Setting.DIALOG_TIP_WORD:
                Util.showDialog(MainActivity.this,"确认花掉"+getTipWordCoins()+"个金币获得一个文字答案提示？",btnOkTipListener);
                break;
            case Setting.DIALOG_LACK_COINS:
                Util.showDialog(MainActivity.this,"金币不足，请去商店购买",btnLackListener);
                break;
        }
    }

    private void handleBtnBack(){
        imgBtnReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ending the activity still passes through onPause, so progress is saved on the
                // way out.
                MainActivity.this.finish();
            }
        });
    }
    protected void onDestroy(){
        super.onDestroy();
    }
 }
