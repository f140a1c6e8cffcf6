/*
 * Shows a consent screen for the privacy policy and user agreement that the back key cannot
 * dismiss. initView builds the notice text with tappable, coloured phrases and wires the agree,
 * not-agree and acknowledge buttons. Agreeing stores the consent flag through SpManager and closes
 * the screen. Not agreeing only swaps the tips panel for a notice panel, and acknowledging swaps
 * them back, so agreeing is the only exit these handlers offer.
 */
package com.fenmetia.dyy.pages.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseActivity;
import com.fenmetia.dyy.pages.tip.TipActivity;
import com.fenmetia.dyy.pages.web.WebActivity;
import com.fenmetia.dyy.util.SpManager;

public class AgreeRuleActivity extends BaseActivity {
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.tv_not_agree)
    TextView tvNotAgree;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    @BindView(R.id.tv_know)
    TextView tvKnow;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agree_rule;
    }

    @Override
    protected void initView() {

        // The notice is built as one string so the spans below can address it by fixed character
        // offsets.
        SpannableStringBuilder mSpannableStringBuilder = new SpannableStringBuilder();
        mSpannableStringBuilder.append("感谢您信任并使用都悠游！我们依据最新法律法规、监管政策要求及业务实际情况，更新了隐私政策&用户协议，将特此向你推送本提示。\n\n" +
                "请你务必仔细阅读并透彻理解相关条款内容，在确认充分理解并同意后使用都悠游相关产品或内容。点击同意即代表你已阅读并同意隐私政策&用户协议，如果你不同意，将可能影响使用都悠游的产品和服务。\n\n" +
                "我们将按照法律法规要求，采取相应安全保护措施，尽力保护你的个人信息安全可控。");
        // Opens the privacy page in WebActivity; url2 repeats the same handler because one span
        // object can sit at only one range, and setting it again would move it.
        TextViewURLSpan url1 = new TextViewURLSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.start(mContext, "隐私政策", "http://app.example/share/privacy.html", false);
            }
        };

        // Opens the tip screen with true; tip2 below duplicates it for the later range.
        TextViewURLSpan tip1 = new TextViewURLSpan() {
            @Override
            public void onClick(View widget) {
                TipActivity.start(mContext,true);
            }
        };


        TextViewURLSpan url2 = new TextViewURLSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.start(mContext, "隐私政策", "http://app.example/share/privacy.html", false);
            }
        };

        TextViewURLSpan tip2 = new TextViewURLSpan() {
            @Override
            public void onClick(View widget) {
                TipActivity.start(mContext,true);
            }
        };
        // These are hard-coded indexes into the text above, so any edit to the text must recompute
        // them. Each range is four characters, and each tip range starts one character after its
        // link range: 40–44 then 45–49, and 121–125 then 126–130.
        mSpannableStringBuilder.setSpan(url1, 40, 44, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableStringBuilder.setSpan(url2, 121, 125, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mSpannableStringBuilder.setSpan(tip1, 45, 49, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableStringBuilder.setSpan(tip2, 126, 130, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // This first setText is replaced by the second one below, made after the colour spans are
        // added, and that second call sets what the view shows.
        tvTips.setText(mSpannableStringBuilder);

        // Four separate colour spans are needed because reusing one object would just move it to
        // the last range set. They supply the link colour that TextViewURLSpan does not draw.
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#4A48FF"));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#4A48FF"));
        ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(Color.parseColor("#4A48FF"));
        ForegroundColorSpan foregroundColorSpan4 = new ForegroundColorSpan(Color.parseColor("#4A48FF"));

        mSpannableStringBuilder.setSpan(foregroundColorSpan1, 40, 44, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableStringBuilder.setSpan(foregroundColorSpan2, 45, 49, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mSpannableStringBuilder.setSpan(foregroundColorSpan3, 121, 125, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableStringBuilder.setSpan(foregroundColorSpan4, 126, 130, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView ignores touches on ClickableSpans, so none of
        // the phrases would open anything.
        tvTips.setMovementMethod(LinkMovementMethod.getInstance());
        tvTips.setText(mSpannableStringBuilder);

        // Turns off underlining on the whole view's paint; the span class also disables underline
        // in its own drawing.
        tvTips.getPaint().setUnderlineText(false);
        // A transparent highlight stops a tapped phrase from flashing a background colour.
        tvTips.setHighlightColor(getResources().getColor(android.R.color.transparent));

        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written before finish(), so it is already stored by the time this
                // screen is gone.
                SpManager.getInstance().setAgreePrivacyRule(true);
                finish();
            }
        });

        tvNotAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Not agreeing does not close the screen; it only hides the tips and shows the
                // notice panel.
                llNotice.setVisibility(View.VISIBLE);
                llTips.setVisibility(View.GONE);
            }
        });

        tvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llNotice.setVisibility(View.GONE);
                llTips.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * The empty body swallows the back key, so the screen stays until agree is tapped.
     */
    @Override
    public void onBackPressed() {

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AgreeRuleActivity.class);
        context.startActivity(intent);
    }

    /**
     * ClickableSpan whose updateDrawState skips the default drawing, so the text gets neither
     * underline nor the theme link colour; the colour comes from the ForegroundColorSpans instead.
     * Anonymous subclasses supply onClick.
     */
    class TextViewURLSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);//设定ClickableSpan的下划线是否启用,true为启用,false为禁止
        }

        @Override
        public void onClick(View widget) {
        }
    }

}
