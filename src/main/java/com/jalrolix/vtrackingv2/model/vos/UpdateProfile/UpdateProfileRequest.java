/*
 * Request body for a profile update carrying token, Username, OldPassword and NewPassword. All
 * four are set only through the constructor, whose String parameters must be passed in that order.
 */
package com.jalrolix.vtrackingv2.model.vos.UpdateProfile;

public class UpdateProfileRequest {
    private String token;
    private String Username;
    private String OldPassword;
    private String NewPassword;

    public UpdateProfileRequest(String token, String Username, String OldPassword, String NewPassword){
      this.token = token;
      this.Username = Username;
      this.OldPassword = OldPassword;
      this.NewPassword = NewPassword;
    }
}
