/*
 * Provides the clock-in service bean with only inherited AbstractService behaviour.
 */
package com.fenvevo.module.sign;

import com.fenvevo.base.AbstractService;

import org.springframework.stereotype.Service;

@Service
public class TbClockInService extends AbstractService<TbClockInMapper, TbClockIn> {

}
