/*
 * Builds six tab fragments and switches among them by hiding and showing within one transaction,
 * setting the navigation bar for each tab. On creation it makes sure the local database holds a
 * UserBean and a ConversationBean for UserId 10086 tied to the signed-in user. It shows an update
 * dialog when the config's back state is 1. onNewIntent handles a sign-out extra, and onResume
 * clears a cache subdirectory.
 */
package com.ixnovik.sessenta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixnovik.sessenta.R;
import com.ixnovik.sessenta.base.MyApplication;
import com.ixnovik.sessenta.bean.BaseActivity;
import com.ixnovik.sessenta.bean.DaoSession;
import com.ixnovik.sessenta.data.ConversationBean;
import com.ixnovik.sessenta.data.ConversationBeanDao;
import com.ixnovik.sessenta.data.UserBean;
import com.ixnovik.sessenta.data.UserBeanDao;
import com.ixnovik.sessenta.dialog.DialogLoadBean;
import com.ixnovik.sessenta.fragment._DoorFragment;
import com.ixnovik.sessenta.fragment._LeaveMessages;
import com.ixnovik.sessenta.fragment._MyFragment;
import com.ixnovik.sessenta.fragment._NewsFragment;
import com.ixnovik.sessenta.fragment._RectangleFragment;
import com.ixnovik.sessenta.fragment._SignalFragment;
import com.ixnovik.sessenta.model.UserModel;
import com.ixnovik.sessenta.uitil.ConfigUtil;
import com.ixnovik.sessenta.uitil.DeleteDir;
import com.ixnovik.sessenta.uitil.DownloadApk;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Hosts six tab fragments in R.id.fragment plus a left drawer. currentIndex is the tab that is
 * currently shown.
 */
public class MainActivity extends BaseActivity {



    @BindView(R.id.iv_door)
    ImageView ivDoor;
    @BindView(R.id.iv_rectangle)
    ImageView ivRectangle;
    @BindView(R.id.iv_signal)
    ImageView ivSignal;
    @BindView(R.id.iv_news)
    ImageView ivNews;
    @BindView(R.id.iv_lvmesg)
    ImageView ivLvmesg;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.iv_my)
    ImageView ivMy;
    /**
     * fragmentArray and imageViewArray are parallel, so index i in each is the same tab. The order
     * is door, rectangle, signal, news, leave messages, my, matching the indexes 0 to 5 used by
     * onclicklistener and showFragment.
     */
    private Fragment[] fragmentArray ;
    private ImageView[] imageViewArray ;
    /**
     * Defaults to 0, which matches fragment 0 being added and shown in init.
     */
    private int currentIndex;
    private DaoSession daoSession;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        init();
        // The update dialog appears only when the back state equals 1; any other value skips it.
        if (ConfigUtil.config().getBackState() == 1){
            LoadDialog();
        }

    }

    private void init() {
        daoSession = MyApplication.getInstance().getDaoSession();
        // initConversation reads UserModel's current user, so a signed-in user must exist before
        // MainActivity is created.
        initConversation();
        ivDoor.setSelected(true);
        imageViewArray = new ImageView[]{ivDoor, ivRectangle, ivSignal, ivNews, ivLvmesg, ivMy};
        fragmentArray = new Fragment[]{new _DoorFragment(),new _RectangleFragment(),new _SignalFragment(),new _NewsFragment(),new _LeaveMessages(), new _MyFragment()};
        setOnclicklistener(new onNaviationlistener() {
            @Override
            public void onclickLeft() {
                Log.e("Drawelayout-->","dao");
                // On tab 0 the left button opens the drawer; on any other tab it returns to tab 0.
                if (currentIndex == 0){
                    drawerLayout.openDrawer(Gravity.LEFT);
                }else{
                    showFragment(0);
                }
            }

            @Override
            public void onclickRight() {
                // Acts only on tab 5, which is the one tab where showFragment sets a right icon
                // (square_box).
                if (currentIndex == 5){
                    ARouter.getInstance().build("/app/set").navigation();
                }
            }
        });
        // Fragment 0 is added directly instead of through showFragment(0). currentIndex is already
        // 0, so showFragment would skip its add branch and show a fragment that was never added.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment, fragmentArray[0])
                .show(fragmentArray[0])
                .commit();
        imageViewArray[0].setSelected(true);
        initNavigationBar(R.mipmap.ic_menu,"沙漠",-1,R.color.colorbarback,1);

    }

    @OnClick({R.id.iv_door, R.id.iv_rectangle, R.id.iv_signal, R.id.iv_news, R.id.iv_lvmesg, R.id.iv_my})
    public void onclicklistener(View view){
        // Starts at 0, so a view id outside the listed cases falls back to tab 0.
        int index = 0;
        switch (view.getId()){

            case R.id.iv_door:
                index =0;
                break;
            case R.id.iv_rectangle:
                index = 1;
                break;
            case R.id.iv_signal:
                index = 2;
                break;
            case R.id.iv_news:
                index = 3;
                break;
            case R.id.iv_lvmesg:

                index = 4;
                break;
            case R.id.iv_my:
                index = 5;


                break;

        }
        // The drawer is closed on every tab click, whether or not it is open.
        drawerLayout.closeDrawer(Gravity.LEFT);
       showFragment(index);
    }

    private void showFragment(int index) {

        // Each tab sets its own bar. Tabs 2 to 5 pass -1 for the bar colour, and tab 5 uses the
        // signed-in user's nick as its title.
        switch (index){
            case 0:

                initNavigationBar(R.mipmap.ic_menu,"沙漠",-1,R.color.colorbarback,1);
                break;

            case 1:
                initNavigationBar(R.mipmap.back,"发起合种",-1,R.color.colorbarback,1);
                break;
            case 2:
               initNavigationBar(R.mipmap.back,"",-1,-1,1);
                break;
            case 3:
                initNavigationBar(R.mipmap.back,"消息",-1,-1,1);

                break;
            case 4:
                initNavigationBar(R.mipmap.back,"留言板",-1,-1,1);

                break;
            case 5:
                initNavigationBar(R.mipmap.back,""+ UserModel.getInstance().getUser().getNick()
                        ,R.mipmap.square_box,-1,1);
                break;

        }
        // The old fragment is hidden rather than replaced, so each tab keeps its instance. When
        // index equals currentIndex, only show and the selected state are applied again.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (index != currentIndex){
            imageViewArray[currentIndex].setSelected(false);
            ft.hide(fragmentArray[currentIndex]);
            // Each fragment is added the first time it is shown and only shown after that. For
            // example, a first tap on tab 3 hides fragment 0, adds fragment 3 and shows it; a
            // later tap on tab 3 only shows it again.
            if (!fragmentArray[index].isAdded()){
                ft.add(R.id.fragment,fragmentArray[index]);
            }
        }
        ft.show(fragmentArray[index]).commit();
        imageViewArray[index].setSelected(true);
        currentIndex = index;



    }

    private void initConversation() {
       // The UserBean for UserId 10086 is inserted only when no row exists, with its id set to the
       // signed-in user's id. Its nick is the same text the conversation uses. updateConversation
       // runs in both cases.
       List<UserBean> userBeanList = daoSession.getUserBeanDao().queryBuilder()
                .where(UserBeanDao.Properties.UserId.eq(10086)).list();
        if (userBeanList.size() == 0){
            UserBean userbean = new UserBean();
            userbean.setUserId(10086L);
            userbean.setId(UserModel.getInstance().getUser().getId());
            userbean.setNick("系统消息");
            daoSession.getUserBeanDao().insert(userbean);
        }
        updateConversation();
    }

    private void updateConversation() {
        // unique() yields null when no conversation matches both the user's id and UserId 10086.
        // In that case one is inserted with today's month-day date, no head URL and an empty last
        // message; an existing row is left unchanged.
        ConversationBean bean = daoSession.getConversationBeanDao().queryBuilder()
                .where(ConversationBeanDao.Properties.Id.eq(UserModel.getInstance().getUser().getId()),
                        ConversationBeanDao.Properties.Userid.eq(10086)).unique();
        if (bean == null){
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
            ConversationBean conversationBean = new ConversationBean();
            conversationBean.setDate(simpleDateFormat.format(new Date(System.currentTimeMillis())));
            conversationBean.setHeadurl(null);
            conversationBean.setId(UserModel.getInstance().getUser().getId());
            conversationBean.setNick("系统消息");
            conversationBean.setUserid(10086L);
            conversationBean.setLastmsg("");
            daoSession.getConversationBeanDao().insert(conversationBean);
            Log.e("init()-->", "insert（）");
        }else {
            Log.e("init()-->", "updata（）");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 11 from any started activity switches back to tab 0; the request code is not
        // checked.
        if (resultCode == 11)
             showFragment(0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null){
            // The activity acts only when the "singout" boolean extra is true: it signs out, opens
            // the login screen and finishes. An intent without the extra is ignored.
            if (intent.getBooleanExtra("singout", false)){
                UserModel.getInstance().SignOut();
                startActivity(new Intent(this,Se_LoginActivity.class));
                finish();
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, deleting the myCache directory under the app's cache dir each
        // time.
        new DeleteDir().deleteDirectory(getCacheDir()+"/myCache");
    }

    private void LoadDialog(){
        // The third argument is true only when the force state is 0. The click starts DownloadApk
        // with the config's face value and this activity.
        new DialogLoadBean(this, ConfigUtil.config().getBackFace(),
                ConfigUtil.config().getForceState() == 0, new DialogLoadBean.OnClickListener() {
            @Override
            public void onClick() {
                new DownloadApk(ConfigUtil.config().getFace(),MainActivity.this).start();
            }
        }).builder().show();
    }
}
