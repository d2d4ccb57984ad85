/*
 * Shows the user agreement on the shared web-view page layout. It sets the toolbar title and puts
 * the agreement's fixed text into the inherited xie text view.
 */
package io.dcloud.bainuo.activity;

/** 用户协议: built like the privacy page, with the agreement's title and text. */
public class UserAgreementActivity extends WebViewActivity {

    @Override
    protected void initView() {
        toolbarTitle.setText("用户协议");
    }

    @Override
    protected void initData() {
        // The text is built into the code, so changing the agreement means changing this string;
        // each "\n" starts a new line in the view.
        xie.setText("欢迎您使用本应用。在注册和使用前，请您仔细阅读本协议。\n" +
                "一、账号\n" +
                "您应使用本人手机号注册，并妥善保管账号和密码。因您保管不善造成的损失由您自行承担。\n" +
                "二、课程与服务\n" +
                "您购买的课程、直播和题库仅供本人学习使用，不得转让、出租或向他人传播。\n" +
                "三、用户行为\n" +
                "您在提问和反馈中发布的内容应当真实、合法，不得侵犯他人权益。\n" +
                "四、隐私\n" +
                "我们按照《隐私政策》收集和使用您的个人信息。\n" +
                "五、协议的变更\n" +
                "我们可能适时修改本协议，修改后的协议在本页面发布时生效。继续使用即表示您接受修改后的协议。\n");
    }
}
