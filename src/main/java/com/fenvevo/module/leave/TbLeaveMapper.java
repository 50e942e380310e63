package com.fenvevo.module.leave;

import com.fenvevo.base.AbstractMapper;

/**
 * 请假表，与考勤表关联使用 Mapper 接口
 *
 */
public interface TbLeaveMapper extends AbstractMapper<TbLeave> {}
