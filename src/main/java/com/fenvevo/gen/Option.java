/*
 * Six public boolean flags: java, vue, vux, wechat, android and express.
 */
package com.fenvevo.gen;

import lombok.Data;

@Data
public class Option {
    public boolean java, vue, vux, wechat, android, express;
}
