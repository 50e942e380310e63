/*
 * Declares the clock-in mapper, adding nothing to AbstractMapper.
 */
package com.fenvevo.module.sign;

import com.fenvevo.base.AbstractMapper;

public interface TbClockInMapper extends AbstractMapper<TbClockIn> {


}
