/*
 * Two Robolectric checks on the app's basics. The first is that the stored user row is what the
 * application reports as its current user. The second is that the resource ids written by hand for
 * the cardview and banner library R classes equal the app's generated ones.
 */
package com.fenmetia.dyy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.fenmetia.dyy.application.DuuApplication;
import com.fenmetia.dyy.dao.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    @Test
    public void storedUserIsTheLoggedInUserUntilDeleted() {
        DuuApplication app = (DuuApplication) RuntimeEnvironment.getApplication();
        assertNull(app.getCurrentUser());
        User user = new User();
        user.setUserCode("U1");
        user.setLoginCode("13800000000");
        app.getDaoSession().getUserDao().insert(user);
        // The user just inserted is returned at once, and the deleteAll below makes the current
        // user null again.
        assertEquals("13800000000", app.getCurrentUser().getLoginCode());
        app.getDaoSession().getUserDao().deleteAll();
        assertNull(app.getCurrentUser());
    }

    @Test
    public void handWrittenIdsAgreeWithTheResourceTable() throws Exception {
        // Every field of every nested class, such as attr or styleable, must equal the field of
        // the same name in the app's class of that kind; for example, R.attr.cardCornerRadius must
        // match in both.
        for (Class<?> given : new Class<?>[]{androidx.cardview.R.class, com.pelvivel.banner.R.class}) {
            for (Class<?> type : given.getClasses()) {
                Class<?> table = Class.forName("com.fenmetia.dyy.R$" + type.getSimpleName());
                for (Field field : type.getFields()) {
                    Object expected = table.getField(field.getName()).get(null);
                    Object actual = field.get(null);
                    // int[] values, the styleable arrays, are compared by content, and the failure
                    // message names the field that differs.
                    assertTrue(type.getSimpleName() + "." + field.getName(), expected instanceof int[]
                            ? java.util.Arrays.equals((int[]) expected, (int[]) actual) : expected.equals(actual));
                }
            }
        }
        // The ids are also checked in use: CardView must read a 12px radius and a 7px left padding
        // from attributes keyed with the app's R.attr ids.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.cardCornerRadius, "12px")
                .addAttribute(R.attr.contentPaddingLeft, "7px")
                .build();
        CardView card = new CardView(RuntimeEnvironment.getApplication(), attrs);
        assertEquals(12f, card.getRadius(), 0f);
        assertEquals(7, card.getContentPaddingLeft());
    }
}
