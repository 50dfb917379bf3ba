package norvora.evidence.util.impl;

import norvora.codetable.impl.CASEEVIDENCEEntry;
import norvora.codetable.impl.EVIDENCEDESCRIPTORSTATUSEntry;

/**
 * Class for holding details of evidence descriptors.
 * 
 */
public class EvidenceRecord {

  private CASEEVIDENCEEntry evidenceType = CASEEVIDENCEEntry.NOT_SPECIFIED;

  /**
   * The long setters autobox into these Long fields, so they never become null and the long
   * getters can unbox them safely.
   */
  private Long evidenceID = Long.valueOf(0L);

  private EVIDENCEDESCRIPTORSTATUSEntry status = EVIDENCEDESCRIPTORSTATUSEntry.NOT_SPECIFIED;

  private Long evidenceDescriptorID = Long.valueOf(0L);

  private Long successionID = Long.valueOf(0L);

  /**
   * setCorrectionSetID(null) would make equals and hashCode throw NullPointerException.
   */
  private String correctionSetID = "";

  private boolean pendingRemoval;

  private Long participantID = Long.valueOf(0L);

  // setter methods

  /**
   * Set the evidence type.
   * 
   * @param evidenceType
   */
  public void setEvidenceType(CASEEVIDENCEEntry evidenceType) {

    this.evidenceType = evidenceType;
  }

  /**
   * Set evidence ID.
   * 
   * @param evidenceID
   */
  public void setEvidenceID(long evidenceID) {

    this.evidenceID = evidenceID;
  }

  /**
   * Set correction set ID.
   * 
   * @param correctionSetID
   */
  public void setCorrectionSetID(String correctionSetID) {

    this.correctionSetID = correctionSetID;
  }

  /**
   * Set succession ID.
   * 
   * @param successionID
   */
  public void setSuccessionID(long successionID) {

    this.successionID = successionID;
  }

  /**
   * Set evidence descriptor ID.
   * 
   * @param evidenceDescriptorID
   */
  public void setEvidenceDescriptorID(long evidenceDescriptorID) {

    this.evidenceDescriptorID = evidenceDescriptorID;
  }

  /**
   * Set evidence descriptor status.
   * 
   * @param status
   */
  public void setStatus(EVIDENCEDESCRIPTORSTATUSEntry status) {

    this.status = status;
  }

  /**
   * Set pending removal flag
   * 
   * @param pendingRemoval
   *          true if pending removal, false if not
   */
  public void setPendingRemoval(boolean pendingRemoval) {

    this.pendingRemoval = pendingRemoval;
  }

  /**
   * Set Participant ID.
   * 
   * @param particiapntID
   */
  public void setParticipantID(long particiapntID) {

    this.participantID = particiapntID;
  }

  // getter methods

  /**
   * Get evidence type.
   * 
   * @return evidence type.
   */
  public CASEEVIDENCEEntry getEvidenceType() {

    return evidenceType;
  }

  /**
   * Get succession ID.
   * 
   * @return succession ID.
   */
  public long getSuccessionID() {

    return successionID;
  }

  /**
   * Get evidence descriptor ID.
   * 
   * @return evidence descriptor ID.
   */
  public long getEvidenceDescriptorID() {

    return evidenceDescriptorID;
  }

  /**
   * Get correction set ID.
   * 
   * @return correction set ID.
   */
  public String getCorrectionSetID() {

    return correctionSetID;
  }

  /**
   * Get evidence ID.
   * 
   * @return evidence ID.
   */
  public long getEvidenceID() {

    return evidenceID;
  }

  /**
   * Get Evidence Descriptor status.
   * 
   * @return evidence descriptor status.
   */
  public EVIDENCEDESCRIPTORSTATUSEntry getStatus() {

    return status;
  }

  /**
   * Check if Evidence Descriptor is active.
   * 
   * @return true if active, false if not
   */
  public boolean isActive() {

    // A status set to null makes this and isNewOrUpdated throw NullPointerException.
    return status.equals(EVIDENCEDESCRIPTORSTATUSEntry.ACTIVE);
  }

  /**
   * Check if Evidence Descriptor is new or updated.
   * 
   * @return true if in edit, false if not
   */
  public boolean isNewOrUpdated() {

    return status.equals(EVIDENCEDESCRIPTORSTATUSEntry.INEDIT);

  }

  /**
   * Check if Evidence Descriptor is pending removal.
   * 
   * @return true if pending removal, false if not
   */
  public boolean isPendingRemoval() {

    return pendingRemoval;
  }

  /**
   * Get Participant ID.
   * 
   * @return participant ID.
   */
  public long getParticipantID() {

    return participantID;
  }

  /**
   * Construct Apply Changes String.
   * 
   * @return apply changes string.
   * 
   */
  public String getApplyChangesString() {

    // Pipe-separated in a fixed order, for example descriptor 5, evidence 12, empty correction set
    // and succession 0 give "5|12|<code>||0". Status, participant ID and the pending-removal flag
    // are not included.
    return this.evidenceDescriptorID + "|" + this.evidenceID + "|"
      + this.evidenceType.getCode() + "|" + this.correctionSetID + "|"
      + this.successionID;
  }

  /**
   * Evidence records are equal if all the attributes except the participant
   * ID are equal
   */
  @Override
  public boolean equals(Object other) {

    if (other instanceof EvidenceRecord) {

      EvidenceRecord otherRecord = (EvidenceRecord) other;

      // Participant ID is left out, so records for different participants with otherwise equal
      // fields count as one entry in a Set.
      return otherRecord.getEvidenceID() == getEvidenceID()
        && otherRecord.getEvidenceType().equals(getEvidenceType())
        && otherRecord.getStatus().equals(getStatus())
        && otherRecord.getCorrectionSetID().equals(getCorrectionSetID())
        && otherRecord.getSuccessionID() == getSuccessionID()
        && otherRecord.getEvidenceDescriptorID() == getEvidenceDescriptorID()
        && otherRecord.isPendingRemoval() == isPendingRemoval();

    }

    return false;
  }

  @Override
  public int hashCode() {

    // Uses every field equals compares except the pending-removal flag, so equal records always
    // hash alike. Changing a field after adding the record to a hashed set leaves the record under
    // its old hash.
    return evidenceType.hashCode() + evidenceID.toString().hashCode()
      + status.hashCode() + correctionSetID.hashCode()
      + evidenceDescriptorID.hashCode() + successionID.hashCode();
  }

}
