.row {
  display: flex;
  align-items: center;
  padding: 20rpx 30rpx;
  border-bottom: 1rpx solid #eee;
}
.label {
  width: 200rpx;
  color: #666;
}
.input {
  flex: 1;
}
.save {
  margin: 40rpx 30rpx;
}
