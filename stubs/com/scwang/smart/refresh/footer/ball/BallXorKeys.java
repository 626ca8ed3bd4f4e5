// Key holder read by com.arialyy.aria.orm.OrmStringDecoder; holds only the key, no text.
package com.scwang.smart.refresh.footer.ball;

public class BallXorKeys {
    public static int mask;
}
