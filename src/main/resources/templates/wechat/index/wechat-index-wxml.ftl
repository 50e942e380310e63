<#assign base = ["id", "parent_id", "create_time"]>
<#assign fields = []>
<#list columns as c><#if !base?seq_contains(c.columnName)><#assign fields = fields + [c]></#if></#list>
<view class="container">
  <view class="item" wx:for="{{list}}" wx:key="id" data-id="{{item.id}}" bindtap="toDetail">
    <view class="title">{{item.${(fields[0].field)!"id"}}}</view>
<#if fields?size gt 1>
    <view class="desc">{{item.${fields[1].field}}}</view>
</#if>
  </view>
<#if wechat.genForm>
  <button class="add" type="primary" bindtap="toForm">新增</button>
</#if>
</view>
