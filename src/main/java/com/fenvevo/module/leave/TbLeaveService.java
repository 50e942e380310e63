package com.fenvevo.module.leave;

import com.fenvevo.base.AbstractService;

import org.springframework.stereotype.Service;

/**
 * 请假表，与考勤表关联使用 Service实现
 *
 */
@Service
public class TbLeaveService extends            AbstractService<TbLeaveMapper, TbLeave> {
}
